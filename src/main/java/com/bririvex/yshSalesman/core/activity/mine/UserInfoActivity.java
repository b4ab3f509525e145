/*
 * Lets the logged-in user edit their own profile. initViews fills the form from the stored
 * UserInfo. Tapping the avatar picks one image, which is shown and uploaded as request 1. Save
 * validates email, gender and phone, then sends editUserInfo as request 2. For either request, a
 * non-null response is parsed as the new UserInfo, gets the isSale value from the previously
 * stored record, and is written back through SystemConstants.setUserInfo.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoActivity extends BaseActivity{


    private RoundImageView avatarImage;
    private EditText phoneEdit;
    private EditText emailEdit;
    private LinearLayout genderLayout;
    TextView genderText;
    /**
     * Preselected row for the gender chooser. 0 and 1 follow the order of the list built in
     * onClick, and -1 means no choice.
     */
    int genderIndex = -1;

    private LinearLayout actionLayout;
    private TextView nameText;
    private TextView codeText;
    private TextView roleText;
    private TextView saveButton;

    /**
     * Checks run in order and stop at the first failure. An email, if given, must pass
     * isValidEmail; a gender must be shown; the phone, after trimming, must be non-empty and
     * exactly 11 characters long. The gender is sent as "1" when its text equals the first option
     * and as "2" otherwise.
     */
    private void submit() {
        String email = emailEdit.getText().toString().trim();
        String gender = genderText.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(email)&& !isValidEmail(email)){
            toast.showToastRed("请填写正确的邮箱");
        }else if (TextUtils.isEmpty(gender)){
            toast.showToastRed("请选择性别");
        } else if (TextUtils.isEmpty(phone)){
            toast.showToastRed("手机号不能为空");
        }else if (phone.length()!=11){
            toast.showToastRed("请填写正确的手机号");
        }else{
            sendRequest(ApiRequests.editUserInfo(email, TextUtils.equals(gender, "男") ?"1":"2", phone),2,true);
        }
    }
    public boolean isValidEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern =  Pattern.compile(regex);

        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the picker's CHOOSE_REQUEST is handled. The first selected
        // item is shown right away, then uploaded as request 1.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Glide.with(activity).load(selectList.get(0).getPath()).into(avatarImage);
            sendRequest(ApiRequests.updateImage(selectList.get(0).getPath()),1, true);
            // 图片选择结果回调
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.avatar_image:
                // 配置并打开头像图片选择页
                PictureSelectionModel selector = PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage());
                // Sets up a one-image gallery with a camera option, 4 columns, compression with a
                // minimum compress size of 100, and no crop. The pick comes back through
                // onActivityResult under CHOOSE_REQUEST.
                selector.imageSpanCount(4);
                selector.maxSelectNum(1);
                selector.selectionMode(2);
                selector.previewVideo(false);
                selector.isCamera(true);
                selector.imageFormat(".png");
                selector.isZoomAnim(true);
                selector.sizeMultiplier(0.5F);
                selector.enableCrop(false);
                selector.compress(true);
                selector.isGif(true);
                selector.circleDimmedLayer(false);
                selector.minimumCompressSize(100);
                selector.synOrAsy(true);
                selector.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.sex_select:
                ArrayList<String> data = new ArrayList<>();
                data.add("男");
                data.add("女");
                // genderIndex preselects a row. The same list is also handed to
                // UserInfoPickerListener along with this activity.
                ChooseDialog.show(activity,  genderIndex, "性别", data, new UserInfoPickerListener(this, data));
                break;
            case R.id.root_view:
                hideKeyboard();
                break;
            case R.id.save_button:
                submit();
                break;
            default:break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        avatarImage = findViewById(R.id.avatar_image);
        phoneEdit = findViewById(R.id.phone_edit);
        emailEdit = findViewById(R.id.email_edit);
        genderLayout = findViewById(R.id.sex_select);
        genderText = findViewById(R.id.sex_text);
        actionLayout = findViewById(R.id.root_view);
        nameText = findViewById(R.id.name_text);
        codeText = findViewById(R.id.code_text);
        roleText = findViewById(R.id.role_text);
        saveButton = findViewById(R.id.save_button);
        avatarImage.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        // Without stored user info the form stays empty and genderIndex stays -1.
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo!=null){
            String userName = userInfo.getUserName();
            Drawable viewDrawable = GlideImageUtils.newInstance().getViewDrawable(activity, TextUtils.substring(userName, 0, 1));
            GlideImageUtils.newInstance().showImageView(activity, avatarImage, userInfo.getImageUrl(),viewDrawable);
            String contactPhone = userInfo.getContactPhone();
            String email = userInfo.getEmail();
            // Defaults to 0 (no choice) when sex is missing or not a number, because the parse
            // exception is swallowed.
            int sex = 0;
            try {
                sex = Integer.valueOf(userInfo.getSex());
            }catch (Exception e){

            }
            String userCode = userInfo.getUserCode();
            String roleName = userInfo.getRoleName();

            phoneEdit.setText(contactPhone);
            // The cursor is placed after the prefilled number, which needs the text set first.
            phoneEdit.setSelection(phoneEdit.getText().length());
            emailEdit.setText(email);
            // Stored sex 1 maps to the first option and 2 to the second, matching submit's "1"/"2"
            // encoding.
            if (sex==1){
                genderText.setText("男");
                genderIndex = 0;
            }else if (sex==2){
                genderText.setText("女");
                genderIndex = 1;
            }else {
                genderIndex = -1;
            }
            nameText.setText(userName);
            codeText.setText(userCode);
            roleText.setText(roleName);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        switch (requestCode) {
            case 1:
                // isSale from the old stored record is copied into the parsed response before
                // saving, and becomes 0 when no record was stored. A null body here shows nothing.
                if(data != null){
                    toast.showToastWhite("修改成功！");
                    UserInfo userInfo = SystemConstants.getUserInfo();
                    int isSale  =  0;
                    if (userInfo!=null){
                        isSale = userInfo.getIsSale();
                    }
                    UserInfo item =  gson.fromJson(data,UserInfo.class);
                    item.setIsSale(isSale);
                    SystemConstants.setUserInfo(gson.toJson(item));
                }
                break;
            case 2:
                if(data != null){
                    toast.showToastWhite("修改成功！");
                    UserInfo userInfo = SystemConstants.getUserInfo();
                    int isSale  =  0;
                    if (userInfo!=null){
                        isSale = userInfo.getIsSale();
                    }
                    UserInfo item =  gson.fromJson(data,UserInfo.class);
                    item.setIsSale(isSale);
                    SystemConstants.setUserInfo(gson.toJson(item));
                }else{
                    toast.showToastRed("修改失败！");
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String data, Integer errCode, int requestCode) {
        super.handleRequestError(data, errCode, requestCode);
    }

}
