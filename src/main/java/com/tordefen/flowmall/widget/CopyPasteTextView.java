/*
 * Turns a long press on this text view into a small paste popup that replaces the view's text with
 * clipboard text. The popup and clipboard manager are set up once during construction, and both
 * listeners are wired there too. A long press calls show, which places the popup over the view.
 * Tapping the popup's paste item calls doPaste, which reads the clipboard's first item and then
 * always calls dismiss. The isShowing checks in show and dismiss make repeated calls harmless.
 */
package com.tordefen.flowmall.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordefen.flowmall.R;

public class CopyPasteTextView extends AppCompatTextView {

    private ClipboardManager mClipboardManager;   //剪切板管理工具类
    private ClipData mClipData;                //剪切板Data对象
    private Context mContext;                     //上下文

    /**
     * Created once in initView and reused for every long press; only show opens it and only
     * dismiss closes it.
     */
    private PopupWindow photoPopWindow;


    public CopyPasteTextView(Context context) {
        this(context, null);
    }

    public CopyPasteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyPasteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors chain here, so initView runs exactly once whichever
        // constructor inflation uses.
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void initView(Context context) {

        //获取系统剪贴板
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow, null, false);
        // The final true makes the popup focusable, so it takes input focus while shown.
        photoPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        photoPopWindow.setContentView(contentView);
        TextView paste = contentView.findViewById(R.id.paste);
        paste.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doPaste();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                show();
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    private void show() {
        if (photoPopWindow != null) {
            // Skipping an already visible popup avoids calling showAtLocation twice on the same
            // window.
            if (!photoPopWindow.isShowing()) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // location holds the view's top-left screen coordinates, and NO_GRAVITY anchors
                // the popup's top-left there; a view at (40, 300) gets its popup at (40, 300),
                // covering the view's start.
                photoPopWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1]);
            }
        }
    }

    /**
     * 执行粘贴
     */
    private void doPaste() {
        //判断剪切板中有无内容
        mClipData = mClipboardManager.getPrimaryClip();
        // A null clip means nothing is on the clipboard; the text is then left as it is, but the
        // popup still closes.
        if (mClipData != null) {
            ClipData.Item item = mClipData.getItemAt(0);
            // getText yields null for items that carry no text, and such items leave the view
            // unchanged.
            CharSequence text = item.getText();
            if (text != null) {
                setText(text.toString());
            }
        }
        dismiss();
    }

    /**
     * Public, so outside code can also close the popup; it does nothing when the popup is not
     * showing.
     */
    public void dismiss() {
        if (photoPopWindow != null) {
            if (photoPopWindow.isShowing()) {
                photoPopWindow.dismiss();
            }
        }
    }
}
