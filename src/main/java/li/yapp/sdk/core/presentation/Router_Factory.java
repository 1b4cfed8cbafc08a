/*
 * Builds Router instances from four providers: the Application, a Gson, a coroutine scope named
 * connector, and a coroutine dispatcher. get draws one value from each provider per call, casts
 * it, and passes it to newInstance, which calls the constructor. Nothing is cached, so each get
 * returns a new Router.
 */
package li.yapp.sdk.core.presentation;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class Router_Factory implements Factory<Router> {
  /**
   * Raw Provider fields let create and the constructor accept providers in any order; a mismatch
   * surfaces only as a ClassCastException in get.
   */
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public final Provider connectorProvider;

  public final Provider dispatcherProvider;

  public Router_Factory(Provider applicationProvider, Provider gsonProvider,
      Provider connectorProvider,
      Provider dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.connectorProvider = connectorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Router get() {
    return newInstance((Application) applicationProvider.get(), (Gson) gsonProvider.get(), (CoroutineScope) connectorProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static Router_Factory create(
      Provider applicationProvider,
      Provider gsonProvider,
      Provider connectorProvider,
      Provider dispatcherProvider) {
    return new Router_Factory(applicationProvider, gsonProvider, connectorProvider, dispatcherProvider);
  }

  /**
   * For callers that already hold all four values; it bypasses the providers entirely.
   */
  public static Router newInstance(Application application, Gson gson, CoroutineScope connector,
      CoroutineDispatcher dispatcher) {
    return new Router(application, gson, connector, dispatcher);
  }
}
