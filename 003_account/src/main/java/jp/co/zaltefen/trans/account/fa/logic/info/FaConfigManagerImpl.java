/*
 * Reads the fa resource bundle on each call and copies its entries into a new FaConfig: the
 * simulation switch and three slip-link flags become booleans, the declaration rounding becomes a
 * DeprAssetDeclaration.FractionMethod, and five other rounding settings go through the common
 * FractionMethod.getFractionMethod. Nothing is cached in this class, so every caller gets its own
 * FaConfig built from the bundle as loaded now. ResourceBundle.getString throws
 * MissingResourceException for an absent key, so all ten keys read here must exist in the bundle.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.ResourceBundle;

import jp.co.zaltefen.trans.account.common.util.FractionMethod;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FA設定に関するロジッククラス
 */
public class FaConfigManagerImpl implements FaConfigManager {

    /**
     * FAの設定パラメータを返す
     * 
     * @return FAの設定
     */
    public FaConfig getFaConfig() {
        // A fresh object per call, so changes a caller makes to it are not seen by other callers.
        FaConfig faConfig = new FaConfig();

        // properties
        ResourceBundle bundle = ResourceBundle.getBundle("fa");

        // 本番/シミュレーションのどちらを使用するか
        String useSimulation = bundle.getString("trans.simulation");
        // Boolean(String) yields true only for "true" in any letter case, so "TRUE" gives true
        // while "1" or "yes" give false.
        faConfig.setUseSimulation(new Boolean(useSimulation));

        // 申告価額の端数処理方法
        String declarationFrationMethod = bundle.getString("trans.declaration.valueAmount.fractionmethod");
        // Stays null unless one of the branches below assigns it.
        DeprAssetDeclaration.FractionMethod fractionMethod = null;

        // An empty value falls back to round. "round", "ceiling" and "truncate" are recognised,
        // compared without regard to letter case. Any other non-empty text leaves fractionMethod
        // null.
        if (Util.isNullOrEmpty(declarationFrationMethod)) {
            fractionMethod = DeprAssetDeclaration.FractionMethod.round;
        } else {
            if ("round".equalsIgnoreCase(declarationFrationMethod)) {
                fractionMethod = DeprAssetDeclaration.FractionMethod.round;
            } else if ("ceiling".equalsIgnoreCase(declarationFrationMethod)) {
                fractionMethod = DeprAssetDeclaration.FractionMethod.ceiling;
            } else if ("truncate".equalsIgnoreCase(declarationFrationMethod)) {
                fractionMethod = DeprAssetDeclaration.FractionMethod.truncate;
            }
        }

        // This rounding uses the DeprAssetDeclaration enum, not the common FractionMethod used for
        // the five settings below, so the accepted texts differ.
        faConfig.setDeclarationFractionMethod(fractionMethod);

        // 伝票とのリンク情報(管理1)
        String linkManagement1 = bundle.getString("trans.slip.management1.link");
        // The three slip-link flags use the same Boolean parsing as the simulation switch.
        faConfig.setSlipManagement1Link(new Boolean(linkManagement1));

        // 伝票とのリンク情報(管理2)
        String linkManagement2 = bundle.getString("trans.slip.management2.link");
        faConfig.setSlipManagement2Link(new Boolean(linkManagement2));

        // 伝票とのリンク情報(管理3)
        String linkManagement3 = bundle.getString("trans.slip.management3.link");
        faConfig.setSlipManagement3Link(new Boolean(linkManagement3));

        // 標準の端数処理
        faConfig.setFractionMethod(FractionMethod.getFractionMethod(bundle.getString("trans.fractionmethod")));

        // 残存価額の端数処理
        faConfig.setSalvageAmountFractionMethod(FractionMethod.getFractionMethod(bundle
            .getString("trans.salvageamount.fractionmethod")));

        // 償却限度額の端数処理
        faConfig.setDepreciationLimitFractionMethod(FractionMethod.getFractionMethod(bundle
            .getString("trans.depreciationlimit.fractionmethod")));

        // 5年均等償却の端数処理
        faConfig.setFiveYearsDepreciationFractionMethod(FractionMethod.getFractionMethod(bundle
            .getString("trans.fiveyearsdepreciation.fractionmethod")));

        // 償却保証額の端数処理
        faConfig.setAssureCostFractionMethod(FractionMethod.getFractionMethod(bundle
            .getString("trans.assurecost.fractionmethod")));

        // Each of the settings read above has been set on faConfig by this point.
        return faConfig;
    }
}
