/*
 * Fetches the fixed-asset control settings for the login user's company from
 * MF0010FaControllMasterServlet when it is constructed, and passes them to the field's
 * initComponent. setEditableAuto later makes the field editable only when those settings do not
 * auto-number assets.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetSubNoField;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetSearchCondition;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * <b>サプシステムとの通信コントローラ。</b><br>
 */
public class TFaAssetSubNoFieldCtrl extends TAppletClientBase {

    /** サプシステムへのリクエスト名 */
    private static final String TARGET_SERVLET = "MF0010FaControllMasterServlet";

    /**
     * Stays null when the fetch failed. setEditableAuto then leaves the field's editability as it
     * was.
     */
    private FaControll faControllBean = null;

    /** GUI画面 */
    private TFaAssetSubNoField field;

    /** 検索条件 */
    private FaAssetSearchCondition condition = new FaAssetSearchCondition();

    /**
     * 親画面指定
     * 
     * @param field
     */
    public TFaAssetSubNoFieldCtrl(TFaAssetSubNoField field) {
        // The company code must be set before getFaControll, because that call sends it.
        condition.setKaiCode(super.getLoginUserCompanyCode());

        this.faControllBean = getFaControll(condition.getKaiCode());

        this.field = field;
        // initComponent receives the bean even when the fetch returned null.
        this.field.initComponent(faControllBean);
    }

    /**
     * 資産管理会社利用情報を取得する。
     * 
     * @param kaiCode 会社コード
     * @return 資産管理会社利用情報
     */
    private FaControll getFaControll(String kaiCode) {

        try {

            // 送信処理
            super.addSendValues("KAI_CODE", kaiCode);
            super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");

            // サプシステムと通信実施
            if (!request(TARGET_SERVLET)) {
                // A failed request and an exception both yield null, and no message is shown.
                return null;
            }

            // 戻りをbeanに変換
            return (FaControll)super.getResultObject();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * @return condition
     */
    public FaAssetSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition セットする condition
     */
    public void setCondition(FaAssetSearchCondition condition) {
        this.condition = condition;
    }

    /**
     * フィールド入力の設定
     */
    public void setEditableAuto() {
        if (faControllBean != null) {
            // isAssetNoAuto true makes the field read-only; false makes it editable.
            field.setEditable(!faControllBean.isAssetNoAuto());
        }
    }

}
