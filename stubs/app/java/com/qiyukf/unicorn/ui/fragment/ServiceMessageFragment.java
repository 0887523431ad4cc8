// Stand-in for QiYu's ServiceMessageFragment: the chat screen; plain here, a text saying no agent is online.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {

    public static ServiceMessageFragment newInstance(String sourceTitle) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle args = new Bundle();
        args.putString("source", sourceTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String source = getArguments() != null ? getArguments().getString("source") : null;
        text.setText(TextUtils.isEmpty(source) ? "暂无客服在线" : source + "\n暂无客服在线");
        return text;
    }
}
