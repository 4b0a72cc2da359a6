/*
 * Copies the "config" intent extra into the activity's signInConfig field when ARouter injects the
 * activity.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignAwardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignAwardDialogActivity substitute = (SignAwardDialogActivity)target;
    // A missing extra leaves the field null, and initViews turns that into an empty bean.
    substitute.signInConfig = substitute.getIntent().getStringExtra("config");
  }
}
