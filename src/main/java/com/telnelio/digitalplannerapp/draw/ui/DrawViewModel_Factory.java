/*
 * Assembles a DrawViewModel from thirteen dependencies: a SavedStateHandle, a page lookup use
 * case, sticker save, update and delete use cases, shape delete and save use cases, text lookup,
 * save, update and delete use cases, a StorageHelper and a CoroutineDispatcher. The constructor
 * and create only store one provider per dependency, and nothing is resolved before get(). get()
 * then resolves every provider and hands the values to newInstance, which passes them positionally
 * to the DrawViewModel constructor. Adding, removing or reordering a dependency means changing the
 * fields, the constructor, create, get() and newInstance together.
 */
package com.telnelio.digitalplannerapp.draw.ui;

import androidx.lifecycle.SavedStateHandle;

import com.telnelio.digitalplannerapp.core.storage.StorageHelper;
import com.telnelio.digitalplannerapp.domain.usecase.DeleteStickerUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.SaveStickerUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.UpdateStickerUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPageCompleteModelByPageIdUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.shape.DeleteShapeUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.shape.SaveShapeUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.text.DeleteTextUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.text.GetTextsByPageIdUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.text.SaveTextUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.text.UpdateTextUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DrawViewModel_Factory implements Factory<DrawViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get(); none is resolved
   * earlier.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPageCompleteModelByPageIdUseCase> getPageCompleteModelByPageIdUseCaseProvider;

  private final Provider<SaveStickerUseCase> saveStickerUseCaseProvider;

  private final Provider<UpdateStickerUseCase> updateStickerUseCaseProvider;

  private final Provider<DeleteStickerUseCase> deleteStickerUseCaseProvider;

  private final Provider<DeleteShapeUseCase> deleteShapeUseCaseProvider;

  private final Provider<SaveShapeUseCase> saveShapeUseCaseProvider;

  private final Provider<GetTextsByPageIdUseCase> getTextsByPageIdUseCaseProvider;

  private final Provider<SaveTextUseCase> saveTextUseCaseProvider;

  private final Provider<UpdateTextUseCase> updateTextUseCaseProvider;

  private final Provider<DeleteTextUseCase> deleteTextUseCaseProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  /**
   * Resolved last in get(); which CoroutineDispatcher the view model receives is decided entirely
   * by the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DrawViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPageCompleteModelByPageIdUseCase> getPageCompleteModelByPageIdUseCaseProvider,
      Provider<SaveStickerUseCase> saveStickerUseCaseProvider,
      Provider<UpdateStickerUseCase> updateStickerUseCaseProvider,
      Provider<DeleteStickerUseCase> deleteStickerUseCaseProvider,
      Provider<DeleteShapeUseCase> deleteShapeUseCaseProvider,
      Provider<SaveShapeUseCase> saveShapeUseCaseProvider,
      Provider<GetTextsByPageIdUseCase> getTextsByPageIdUseCaseProvider,
      Provider<SaveTextUseCase> saveTextUseCaseProvider,
      Provider<UpdateTextUseCase> updateTextUseCaseProvider,
      Provider<DeleteTextUseCase> deleteTextUseCaseProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Plain assignments: no provider is called and none is checked for null here, so a null
    // provider only fails later, when get() calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPageCompleteModelByPageIdUseCaseProvider = getPageCompleteModelByPageIdUseCaseProvider;
    this.saveStickerUseCaseProvider = saveStickerUseCaseProvider;
    this.updateStickerUseCaseProvider = updateStickerUseCaseProvider;
    this.deleteStickerUseCaseProvider = deleteStickerUseCaseProvider;
    this.deleteShapeUseCaseProvider = deleteShapeUseCaseProvider;
    this.saveShapeUseCaseProvider = saveShapeUseCaseProvider;
    this.getTextsByPageIdUseCaseProvider = getTextsByPageIdUseCaseProvider;
    this.saveTextUseCaseProvider = saveTextUseCaseProvider;
    this.updateTextUseCaseProvider = updateTextUseCaseProvider;
    this.deleteTextUseCaseProvider = deleteTextUseCaseProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DrawViewModel get() {
    // Resolves all thirteen providers left to right, the order Java evaluates arguments in, so the
    // SavedStateHandle is fetched first and the dispatcher last; if any provider throws, the later
    // ones are not called and no DrawViewModel is built.
    return newInstance(savedStateHandleProvider.get(), getPageCompleteModelByPageIdUseCaseProvider.get(), saveStickerUseCaseProvider.get(), updateStickerUseCaseProvider.get(), deleteStickerUseCaseProvider.get(), deleteShapeUseCaseProvider.get(), saveShapeUseCaseProvider.get(), getTextsByPageIdUseCaseProvider.get(), saveTextUseCaseProvider.get(), updateTextUseCaseProvider.get(), deleteTextUseCaseProvider.get(), storageHelperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alias for the constructor with the same thirteen providers in the same order; every
   * parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of misassigning them.
   */
  public static DrawViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPageCompleteModelByPageIdUseCase> getPageCompleteModelByPageIdUseCaseProvider,
      Provider<SaveStickerUseCase> saveStickerUseCaseProvider,
      Provider<UpdateStickerUseCase> updateStickerUseCaseProvider,
      Provider<DeleteStickerUseCase> deleteStickerUseCaseProvider,
      Provider<DeleteShapeUseCase> deleteShapeUseCaseProvider,
      Provider<SaveShapeUseCase> saveShapeUseCaseProvider,
      Provider<GetTextsByPageIdUseCase> getTextsByPageIdUseCaseProvider,
      Provider<SaveTextUseCase> saveTextUseCaseProvider,
      Provider<UpdateTextUseCase> updateTextUseCaseProvider,
      Provider<DeleteTextUseCase> deleteTextUseCaseProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DrawViewModel_Factory(savedStateHandleProvider, getPageCompleteModelByPageIdUseCaseProvider, saveStickerUseCaseProvider, updateStickerUseCaseProvider, deleteStickerUseCaseProvider, deleteShapeUseCaseProvider, saveShapeUseCaseProvider, getTextsByPageIdUseCaseProvider, saveTextUseCaseProvider, updateTextUseCaseProvider, deleteTextUseCaseProvider, storageHelperProvider, dispatcherProvider);
  }

  /**
   * Takes ready values instead of providers and calls new, so every call yields a separate
   * DrawViewModel; get() relies on this method, which keeps the constructor call in one place.
   */
  public static DrawViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPageCompleteModelByPageIdUseCase getPageCompleteModelByPageIdUseCase,
      SaveStickerUseCase saveStickerUseCase, UpdateStickerUseCase updateStickerUseCase,
      DeleteStickerUseCase deleteStickerUseCase, DeleteShapeUseCase deleteShapeUseCase,
      SaveShapeUseCase saveShapeUseCase, GetTextsByPageIdUseCase getTextsByPageIdUseCase,
      SaveTextUseCase saveTextUseCase, UpdateTextUseCase updateTextUseCase,
      DeleteTextUseCase deleteTextUseCase, StorageHelper storageHelper,
      CoroutineDispatcher dispatcher) {
    // Arguments are forwarded by position, so the parameter order here must follow the
    // DrawViewModel constructor's signature.
    return new DrawViewModel(savedStateHandle, getPageCompleteModelByPageIdUseCase, saveStickerUseCase, updateStickerUseCase, deleteStickerUseCase, deleteShapeUseCase, saveShapeUseCase, getTextsByPageIdUseCase, saveTextUseCase, updateTextUseCase, deleteTextUseCase, storageHelper, dispatcher);
  }
}
