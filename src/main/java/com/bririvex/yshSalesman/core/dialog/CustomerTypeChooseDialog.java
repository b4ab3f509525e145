/*
 * Lets the user pick one customer type from a PickerLayout shown in a dialog near the bottom of
 * the screen. show stores the type list and listener before showing. initView turns each
 * CustomerTypeListBean into a PickerModel of type id, type name and parent id and gives the list
 * to the picker. A pick goes to CustomerTypePickerListener, which reports it and closes the
 * dialog. The button bound to tv_confirm_dialog_cancel only closes the dialog and reports nothing.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.LimitlessPickerView.PickerLayout;
import com.bririvex.yshSalesman.comm.widget.LimitlessPickerView.PickerModel;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;
import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;

import java.util.ArrayList;

/**
 * 选择客户类型的Dialog
 */
public class CustomerTypeChooseDialog extends BaseDialogFragment {

    public interface TypePickedListener{
        void onTypePicked(int typeId,String typeName);
    }

    /**
     * Package-private so CustomerTypePickerListener can read it.
     */
    TypePickedListener listener;

    private TextView confirmButton;
    private PickerLayout pickerLayout;

    /**
     * Starts empty and is replaced by the list passed to show. setCustomerTypes keeps the caller's
     * list object itself, so changes the caller makes before initView are seen.
     */
    ArrayList<CreateCustomerBaseData.CustomerTypeListBean> customerTypes = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_confirm_dialog_cancel){
            dismiss();
        }
    }

    public void setOnTypePickedListener(TypePickedListener listener) {
        this.listener = listener;
    }

    public static void show(AppCompatActivity activity, ArrayList<CreateCustomerBaseData.CustomerTypeListBean> customerTypeListBeans, TypePickedListener listener){
        CustomerTypeChooseDialog chooseDialog=new CustomerTypeChooseDialog();
        chooseDialog.setCustomerTypes(customerTypeListBeans);
        chooseDialog.setOnTypePickedListener(listener);
        chooseDialog.show(activity.getSupportFragmentManager(),"CustomerTypeChooseDialog");
    }

    private void setCustomerTypes(ArrayList<CreateCustomerBaseData.CustomerTypeListBean> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_customer_type_choose;
    }

    @Override
    protected void initView(View view) {
        confirmButton=view.findViewById(R.id.tv_confirm_dialog_cancel);
        pickerLayout=view.findViewById(R.id.picker_layout_test);

        // Fragments the picker adds through this manager are nested in this dialog fragment.
        pickerLayout.setFragmentManager(getChildFragmentManager());

        ArrayList<PickerModel> pickerModelArrayList = new ArrayList<PickerModel>();
        //组装PickerModel数据
        for (int i=0;i<customerTypes.size();i++){
            CreateCustomerBaseData.CustomerTypeListBean bean=customerTypes.get(i);
            // Keeps the beans' order; each model carries the parent id along with the id and name.
            pickerModelArrayList.add(new PickerModel(bean.getTypeId(),bean.getTypeName(), bean.getParentId()));
        }
        pickerLayout.setPickerModelArrayList(pickerModelArrayList);

        pickerLayout.setOnItemPickedListener(new CustomerTypePickerListener(this));

        confirmButton.setOnClickListener(this);

    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams layoutParams) {
        // The width is the screen width less 32dp. The dialog is anchored to the bottom and lifted
        // 16dp by y, which counts upward from the bottom edge under BOTTOM gravity.
        layoutParams.width= DisplayUtils.getScreenWidth(activity)- DisplayUtils.dp2px(activity,32);
        layoutParams.gravity= Gravity.BOTTOM;
        layoutParams.y= DisplayUtils.dp2px(activity,16);
        return layoutParams;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }
}
