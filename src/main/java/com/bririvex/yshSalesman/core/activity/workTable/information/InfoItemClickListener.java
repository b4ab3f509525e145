/*
 * Handles taps on information list items: text items open InformationDetailActivity with their id,
 * and items carrying a video URL launch an ACTION_VIEW intent. It reads the tapped item by
 * position from the list it was built with, which is the same list the adapter was created with,
 * so rows appended later are reachable.
 */
package com.bririvex.yshSalesman.core.activity.workTable.information;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.activity.workTable.InformationDetailActivity;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;

import java.util.List;

class InfoItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {
    final InformationFragment fragment;
    final List list;

    InfoItemClickListener(InformationFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        InformationData data = (InformationData) list.get(position);
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.videoURL)) {
            int infoId = data.getInfoId();
            Bundle bundle = new Bundle();
            // The int id is sent as a string under the key infoId.
            bundle.putString("infoId", "" + infoId);
            fragment.openActivity(InformationDetailActivity.class, bundle);
        } else {
            // Video items are handed to an external player, typed by the URL's extension
            String extension = MimeTypeMap.getFileExtensionFromUrl(data.videoURL);
            // Example: a URL ending in clip.mp4 gives extension mp4 and type video/mp4; an unknown
            // extension leaves mimeType null, so the intent carries data but no type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(data.videoURL);
            intent.setDataAndType(content_url, mimeType);
            fragment.context.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false so long presses are not consumed.
        return false;
    }

}
