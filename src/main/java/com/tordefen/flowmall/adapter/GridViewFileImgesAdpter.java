package com.tordefen.flowmall.adapter;

import android.app.Activity;

import java.io.File;
import java.util.List;

/**
 * GridViewAddImgesAdpter for images held as files (the merchant's show pictures).
 */
public class GridViewFileImgesAdpter extends GridViewAddImgesAdpter {

    public GridViewFileImgesAdpter(List<File> images, Activity activity) {
        super(images, activity);
    }
}
