package com.quavafen.stepaward.business.web;

import com.quavafen.stepaward.business.fragment.AppWebFragment;

/**
 * 网页页签，地址为页签配置的 key_tab_url
 */
public class SceneSdkWebFragment extends AppWebFragment {
}
