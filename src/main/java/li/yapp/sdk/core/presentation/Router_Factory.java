package li.yapp.sdk.core.presentation;

import G9.e_2;

import Kb.s_2;
import Kb.w_2;

import android.app.Application;

import com.google.gson.i_2;

/**
 * Builds a Router from application, gson, connector and dispatcher providers, with a new Router on
 * each get().
 */
public final class Router_Factory implements e_2 {
  public final ba.a_2 applicationProvider;

  public final ba.a_2 gsonProvider;

  public final ba.a_2 connectorProvider;

  public final ba.a_2 dispatcherProvider;

  public Router_Factory(ba.a_2 applicationProvider, ba.a_2 gsonProvider,
      ba.a_2 connectorProvider,
      ba.a_2 dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.connectorProvider = connectorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Router get() {
    // The application provider only needs to yield an Application here, not a BaseApplication. Any
    // other type fails the cast.
    return newInstance((Application) applicationProvider.get(), (i_2) gsonProvider.get(), (w_2) connectorProvider.get(), (s_2) dispatcherProvider.get());
  }

  public static Router_Factory create(
      ba.a_2 applicationProvider,
      ba.a_2 gsonProvider,
      ba.a_2 connectorProvider,
      ba.a_2 dispatcherProvider) {
    return new Router_Factory(applicationProvider, gsonProvider, connectorProvider, dispatcherProvider);
  }

  public static Router newInstance(Application application, i_2 gson, w_2 connector,
      s_2 dispatcher) {
    return new Router(application, gson, connector, dispatcher);
  }
}
