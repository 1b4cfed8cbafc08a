/*
 * Builds a BookReaderViewModel for one book, assembling a new BookReaderUseCase on every create()
 * call. That use case gets the application component's book repositories plus a freshly built
 * local-state repository chain.
 */
package app.di.factory;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource;
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository;
import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Assisted factory of the book reader's view model; the argument is the book to read. Each view
 * model gets its own use case over the application's book repositories.
 */
public final class FactoryProvider25 implements BookReaderViewModel.ViewModelAssistedFactory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider25(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public BookReaderViewModel create(YLBookData bookData) {
        AppComponent appComponent = provider.appComponent;
        // The application context is taken straight from Hilt's context module rather than through
        // a provider field.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
        // Only the local-state repository and its data store source are constructed here. The four
        // other repositories and the DAO come from the application component's providers, so any
        // caching of them is theirs.
        BookReaderUseCase useCase = new BookReaderUseCase(context, appComponent.bookReaderRepositoryProvider.get(),
                appComponent.bookRemotePdfRepositoryProvider.get(), appComponent.bookRemoteImageRepositoryProvider.get(),
                appComponent.bookDownloadRepositoryProvider.get(),
                new BookReaderLocalStateRepository(new BookReaderDataStoreDataSource(appComponent.bookReaderLocalStateDaoProvider.get())));
        return new BookReaderViewModel(appComponent.application(), useCase, bookData);
    }
}
