/*
 * When ARouter injection runs on the show-reward dialog, copies the launching intent's "reward"
 * string extra into rewardText, which stays null if the extra is absent.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuideShowRewardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideShowRewardDialogActivity substitute = (GuideShowRewardDialogActivity)target;
    substitute.rewardText = substitute.getIntent().getStringExtra("reward");
  }
}
