// Stand-in for the charge library (com.youbale.chargelibrary), which no registry serves: the charging reward config.
package com.youbale.chargelibrary.bean;

public class ChargeConfig {
}
