/*
 * Adapts a list of InformationData items for the zhy CommonAdapter, which calls convert once per
 * visible row. Each row gets a square picture of fixed size, a title, and an update time that is
 * hidden when empty.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DensityUtil;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InformationAdapter extends CommonAdapter<InformationData> {

	/**
	 * Edge length in pixels, computed once in the constructor; a 1080-pixel-wide screen gives
	 * (int)(1080 * 0.3) = 324.
	 */
	private int imageSize;

	public InformationAdapter(Context context, int layoutId, List<InformationData> datas) {
		super(context, layoutId, datas);
		// Square thumbnail sized to 30% of the screen width
		imageSize = (int) (DensityUtil.getScreenWidth(context) * 0.3);
	}

	@Override
	protected void convert(ViewHolder holder, InformationData informationData, int position) {
		ImageView imageView = (ImageView) holder.getView(R.id.iv_information_picture);
		TextView titleView = (TextView) holder.getView(R.id.tv_information_title);
		TextView timeView = (TextView) holder.getView(R.id.tv_information_time);

		// The cast requires the picture's parent in the row layout to be a RelativeLayout; any
		// other parent throws ClassCastException.
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		imageParams.width = imageSize;
		imageParams.height = imageSize;
		imageView.setLayoutParams(imageParams);

		String imgUrl = informationData.getInfoImg();
		String infoTitle = informationData.getInfoTitle();
		String infoTime = String.valueOf(informationData.getUpdateTime());
		// The default picture is passed for both drawable arguments, so a missing URL and a failed
		// load look the same.
		GlideImageUtils.loadImage(mContext, imgUrl, R.drawable.ic_information_default_pic, R.drawable.ic_information_default_pic, imageView);
		titleView.setText(infoTitle);
		// The emptiness check runs on the converted string, and visibility is set in both branches
		// so a recycled row never keeps the previous row's visibility.
		if(!TextUtils.isEmpty(infoTime)) {
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(TimeUtil.getStrTime6(infoTime));
		} else {
			timeView.setVisibility(View.GONE);
		}
	}

}
