/*
 * Routes taps on the take-photo, album and cancel views to HeadImageSelectDialog.onViewClicked,
 * which switches on the view id. Each view is kept in a field only so unbind can detach its
 * listener.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class HeadImageSelectDialog_ViewBinding implements Unbinder {
  private HeadImageSelectDialog target;

  private View tvTakePhotoView;

  private View tvPhotoAlbumView;

  private View tvCancleView;

  public HeadImageSelectDialog_ViewBinding(HeadImageSelectDialog target) {
    // Searches the dialog window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HeadImageSelectDialog_ViewBinding(final HeadImageSelectDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    tvTakePhotoView = view;
    // The debouncing listener drops a tap that arrives before its re-enable runnable has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "method 'onViewClicked'");
    tvPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it reaches the already-nulled
    // views.
    target = null;

    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvPhotoAlbumView.setOnClickListener(null);
    tvPhotoAlbumView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
