/*
 * Sets up the asset-number field from the company's fixed-asset control master. The constructor
 * fetches that master for the login company and passes it, possibly null, to the field's
 * initComponent. setEditableAuto later makes the field read-only when the master enables automatic
 * numbering.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoField;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetSearchCondition;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * <p>
 * TFaAssetNoFieldクラス用コントローラ群
 * ※ 本コンポーネントは自動採番設定によるフィールドの制御がある
 * </p>
 */
public class TFaAssetNoFieldCtrl extends TAppletClientBase {

	/** TARGET SERVLET */
	private static final String TARGET_SERVLET = "MF0010FaControllMasterServlet";

	/** 固定資産管理マスタ */
	private FaControll faControllBean = null;

	/** 検索条件 */
	private FaAssetSearchCondition condition = null;

	/** 部品 */
	private TFaAssetNoField field = null;

	/**
	 * 初期化
	 * 
	 * @param field 管理番号
	 */
	public TFaAssetNoFieldCtrl(TFaAssetNoField field) {

		condition = new FaAssetSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());

		// This runs before the field is stored, and a failed fetch passes null to initComponent.
		faControllBean = getFaControll(condition.getKaiCode());

		this.field = field;
		field.initComponent(this.faControllBean);
	}

	/**
	 * 固定資産管理マスタ取得
	 * 
	 * @param kaiCode
	 * @return 固定資産管理マスタ
	 */
	private FaControll getFaControll(String kaiCode) {
		try {
			super.addSendValues("KAI_CODE", kaiCode);
			super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");

			// A failed request and any exception both give null, so the caller can't tell them
			// apart from a missing master.
			if (!request(TARGET_SERVLET)) {
				return null;
			}

			return (FaControll) super.getResultObject();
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
	 * @return faControllBean
	 */
	public FaControll getFaControllBean() {
		return faControllBean;
	}

	/**
	 * @param faControllBean セットする faControllBean
	 */
	public void setFaControllBean(FaControll faControllBean) {
		this.faControllBean = faControllBean;
	}

	/**
	 * 管理番号自動採番ある場合は入力をできないように
	 */
	public void setEditableAuto() {
		if (faControllBean != null) {
			// Editable only when auto numbering is off; with no master loaded, editability is left
			// as it is.
			field.setEditable(!faControllBean.isTrueAssetNoAuto());
		}
	}
}
