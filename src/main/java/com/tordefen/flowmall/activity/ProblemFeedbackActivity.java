/*
 * Lets the user send a problem report made of a phone or account field, a remark and up to three
 * images picked from the gallery. The list businessShowCharts is shared between the grid adapter
 * and the upload step: gallery picks append compressed file paths to it, and the grid is redrawn
 * from the same list. Pressing commit checks both text fields, compresses each listed image again
 * into a file, and builds one multipart form with the text parts and the image parts. The form is
 * posted with ProblemFeedback; on success the server's message is toasted and the screen closes.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.GridViewAddImgesAdpter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProblemFeedbackActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.mgv)
    MyGridView mMgv;

    /**
     * Adapter for the image grid; it is built over businessShowCharts, so changes to that list
     * show after notifyDataSetChanged.
     */
    private GridViewAddImgesAdpter businessShowChartAdpter;
    /**
     * Local file paths of the chosen images, in pick order; the upload loop reads it in that same
     * order.
     */
    private List<String> businessShowCharts;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.problem_feedback));
        businessShowCharts = new ArrayList<>();
        // The adapter and this activity hold one list, so later additions here reach the grid
        // without copying.
        businessShowChartAdpter = new GridViewAddImgesAdpter(businessShowCharts, this);
        // Caps the grid at three images; showdialog also reads this cap to work out how many more
        // may be picked.
        businessShowChartAdpter.setMaxImages(3);
        mMgv.setAdapter(businessShowChartAdpter);
        mMgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showdialog();
            }
        });
    }

    private void showdialog() {
        // Only the free slots may be picked now: with one image already listed, 3 - 1 = 2 more can
        // be chosen.
        final int maxNum = businessShowChartAdpter.getMaxImages() - businessShowCharts.size();
        // compress(true) makes the picker fill getCompressPath, which onActivityResult reads;
        // request code 100 returns through onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).compress(true).maxSelectNum(maxNum).forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any OK result that reaches this method is read as a
        // picture selection.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedias.size(); i++) {
                // The compressed copy's path is stored, not the original, because the picker was
                // opened with compression on.
                String compressPath = localMedias.get(i).getCompressPath();
                businessShowCharts.add(compressPath);
            }
            // Redraws the grid from the list it shares with this activity.
            businessShowChartAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            applySettled();
        }
    }

    private void applySettled() {
        // Stops with a warning toast before any request is built if either field is reported
        // empty.
        if(isEmpty(mEtAccount)||isEmpty(mEtRemark)){
            ToastUtil.showCenterToast(getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("userId",
                "");
        builder.addFormDataPart("remark",
                getTextString(mEtRemark));
        builder.addFormDataPart("phone",
                getTextString(mEtAccount));

        for (int index = 0; index < businessShowCharts.size(); index++) {
            // Each stored path is compressed once more by ImgCompressUtil, and the resulting file
            // is what gets uploaded.
            File file = ImgCompressUtil.compressToFile(ProblemFeedbackActivity.this,new File(businessShowCharts.get(index)));
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every image goes under the same part name "images", using the compressed file's own
            // name as the filename.
            builder.addFormDataPart("images", file.getName(), fileBody);
        }

        // Only the parts are passed on, because the ProblemFeedback call takes a list of parts
        // rather than the whole body.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitClient.getInstance().getApi().ProblemFeedback(parts)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new BaseSubscriber<Object>(ProblemFeedbackActivity.this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // The toast shows the message returned by the server, and the activity
                        // then closes.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
