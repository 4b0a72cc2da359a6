/*
 * Fills the activity's tabId and subTabId fields from its launch intent's extras of the same names
 * when ARouter injects the target.
 */
package com.quavafen.stepaward.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves the field
    // unchanged (0 unless already set).
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", substitute.tabId);
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", substitute.subTabId);
  }
}
