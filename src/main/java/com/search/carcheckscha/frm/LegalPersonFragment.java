/*
 * Inflates fragment_legal_person and does nothing else. Each setup, click and message hook
 * required by BaseFragment is overridden with an empty body, so the screen has no data loading,
 * listeners or event handling.
 */
package com.search.carcheckscha.frm;

import android.view.View;

import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.event.BaseMessageEvent;

public class LegalPersonFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_legal_person;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onNormalClick(View v) {

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }
}
