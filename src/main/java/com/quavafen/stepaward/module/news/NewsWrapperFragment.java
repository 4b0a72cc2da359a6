package com.quavafen.stepaward.module.news;

import com.quavafen.stepaward.business.fragment.AppWebFragment;

/**
 * 资讯页签：页签配置的网页
 */
public class NewsWrapperFragment extends AppWebFragment {
}
