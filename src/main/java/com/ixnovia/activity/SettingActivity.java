/*
 * Settings screen that shows the user's avatar and routes taps to about, feedback, phone change,
 * logout or an avatar change. An avatar change runs as a chain: request storage and camera
 * permissions, open the single-image picker with a circular crop, take the returned image in
 * onActivityResult, compress it on a background AsyncTask, then upload it with the user id. The
 * loading dialog made in initView is shared by the compress and upload steps: shown when
 * compression starts and dismissed in every upload callback. REQUEST_IMAGE ties the picker launch
 * to its result.
 */
package com.ixnovia.activity;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.UploadHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.FileUtils;
import com.obrimex.kuaishou.myproject.utils.ImageUtils;
import com.obrimex.kuaishou.myproject.utils.PermissionsUtils;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.obrimex.kuaishou.myproject.view.LoadingDialog;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.GlideImageLoader;
import com.ixnovia.utils.ImageLoader;
import com.ixnovia.view.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    /**
     * Request code passed to the picker and checked again in onActivityResult.
     */
    private int REQUEST_IMAGE = 10;
    @BindView(R.id.setting_img)
    CircleImageView settingImg;
    /**
     * Holds the last list returned by the picker; only its first item is used.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private LoadingDialog dialog;
    /**
     * Avatar URL received from the launching intent and shown at start.
     */
    private String photo;

    @Override
    protected String titleName() {
        return "设置";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        photo = getIntent().getStringExtra("photo");
        dialog = new LoadingDialog(this);
        ImageLoader.centerCropUrl(this, photo, settingImg);
    }

    @OnClick({R.id.setting_rela, R.id.about_text, R.id.feed_back, R.id.exit,R.id.phone_huan})
    public void onclick(View view) {
        switch (view.getId()) {
            // Tapping the avatar row starts the permission, pick, compress and upload chain.
            case R.id.setting_rela: //头像点击
                accessPermissions();
                break;
            case R.id.about_text:
                openActivity(AboutActivity.class);
                break;
            case R.id.feed_back:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.exit:
                // Logout finishes through the base class, opens LoginActivity and clears the app's
                // login flag.
                finishBase();
                openActivity(LoginActivity.class);
                MyApplication.setLogin(false);
                break;
            case R.id.phone_huan:
                openActivity(SettingPhoneActivity.class);
                break;
        }

    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.setting_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // This screen does not handle event-bus events itself.
        return false;
    }

    /**
     * 权限
     */
    private void accessPermissions() {
        // Both permissions are requested together; success opens the picker and failure shows the
        // retry dialog.
        PermissionsUtils.getPermissions(this, new PermissionsUtils.OnPermission() {
            @Override
            public void onSuccess() {
                //文件读写、相机权限获取成功
                startCamra();
            }

            @Override
            public void onFail() {
                //文件读写、相机权限获取失败
                dialog();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    /**
     * 是否显示提示框
     */
    private void dialog() {
        // Confirm calls accessPermissions again, so the user can retry any number of times; cancel
        // only closes the dialog.
        final MyDialog myDialog = new MyDialog(this);
        myDialog.setTxtContent("您已拒绝权限，请点击重接接受(若已勾选不再提示，则需要在设置界面打开权限)");//提示文字
        myDialog.setTxtCancel("取消");
        myDialog.setTxtConfirm("重新接受");//按钮文字
        myDialog.setCancelable(false);
        myDialog.setOnChekedClick(new MyDialog.OnChekedClick() {

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                accessPermissions();
            }
        });
        myDialog.show();
    }

    /**
     * 打开图片选择器，按圆形裁剪头像
     */
    private void startCamra() {
        // The picker is a shared instance, so these settings are applied again on every launch to
        // override any earlier use.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        //设置为单选模式
        imagePicker.setMultiMode(false);
        //设置裁剪框样式和大小
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        // The crop frame is 800 by 800 pixels and the saved image is 1000 by 1000 pixels.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The chosen image comes back through onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_IMAGE) {
                // In single-select mode the list holds the chosen image at index 0, which is shown
                // at once before upload.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ImageLoader.centerCropUrl(this, images.get(0).path, settingImg);
                // listPhoto ends up with at most one path, the picked image.
                List<String> listPhoto = new ArrayList<>();
                if (images != null && images.size() != 0) {
                    listPhoto.add(images.get(0).path);
                }
                compressImage(listPhoto);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 异步压缩图片
     */
    private void compressImage(final List<String> listPhoto) {
        // onPreExecute and onPostExecute run on the main thread, so the dialog and the upload call
        // happen there while compression runs in the background.
        new AsyncTask<List<String>, Void, List<File>>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected List<File> doInBackground(List<String>... lists) {
                // Compresses the captured list; the varargs argument carries the same list passed
                // to execute.
                return ImageUtils.compressImages(listPhoto);
            }

            @Override
            protected void onPostExecute(List<File> fileList) {
                super.onPostExecute(fileList);
                // The loading dialog stays visible across the upload and is dismissed only in its
                // callbacks.
                uploadImage(fileList);
            }
        }.execute(listPhoto);
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<File> listFile) {
        // Only userId goes as a form field; the compressed files go under the part name "imgFile".
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        UploadHttpLoader httpLoader = new UploadHttpLoader(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.UPDATEUSERPHOTO,listFile, map, "imgFile");
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol mGsonBaseProtocol, String data) throws Exception {
                ToastUtil.showToast("上传成功");
                // Every callback clears the compressed image files and closes the dialog, so
                // neither survives a failed upload.
                FileUtils.clearImage();
                dialog.dismiss();
                // A BaseEventBean with code 5 is posted on the default EventBus so subscribers
                // elsewhere can react to the new avatar.
                EventBus.getDefault().post(new BaseEventBean<>(5));
            }

            @Override
            public void error(String mErrorProtocal) {
                FileUtils.clearImage();
                dialog.dismiss();
            }

            @Override
            public void notNet() {
                FileUtils.clearImage();
                dialog.dismiss();
            }

            @Override
            public void requestError() {
                FileUtils.clearImage();
                dialog.dismiss();
            }
        });
    }
}
