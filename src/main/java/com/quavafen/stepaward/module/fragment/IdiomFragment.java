package com.quavafen.stepaward.module.fragment;

import com.quavafen.stepaward.business.fragment.AppWebFragment;

/**
 * 成语页签：页签配置的网页
 */
public class IdiomFragment extends AppWebFragment {
}
