/*
 * Holds the crop screen's state: a list of files and a single current file, each published as
 * LiveData, plus nullable source and output file references. resetCrop starts a fresh session by
 * clearing both references and posting an empty list and the chosen file, which may be null, to
 * observers.
 */
package com.obvevel.commerce.ui.cropping;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.base.SvBaseViewModel;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropViewModel extends SvBaseViewModel {
   @NotNull
   public final MutableLiveData<ArrayList<File>> files = new MutableLiveData<>(new ArrayList());
   @NotNull
   public final MutableLiveData filesLive;
   @NotNull
   public final MutableLiveData<File> file = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData fileLive;
   @Nullable
   public File sourceFile;
   @Nullable
   public File outputFile;

   public CropViewModel() {
      this.filesLive = this.files;
      this.fileLive = this.file;
      new MutableLiveData<>();
   }

   public final void resetCrop(@Nullable File selectedFile) {
      this.sourceFile = null;
      this.outputFile = null;
      this.files.postValue(new ArrayList<>());
      this.file.postValue(selectedFile);
   }
}
