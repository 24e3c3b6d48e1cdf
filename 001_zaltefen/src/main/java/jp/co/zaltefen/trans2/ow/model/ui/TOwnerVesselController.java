/*
 * Controller for TOwnerVessel that ties the company picker to the two vessel pickers and keeps the
 * From and To vessel searches bounded by each other. A company change, whether from the callback,
 * clear or setCompanyEntity, goes through ctrlCompanyReference_after. That method enables the
 * vessel pickers and scopes them to the chosen company, or clears and disables them when no
 * company is set. Each vessel picker's callback copies the other picker's code into its search
 * condition, so the two form a range. All state is held in the panel's public picker fields.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselSearchCondition;

/**
 * 自船のコントローラー
 */
public class TOwnerVesselController extends TController {

	/** 自らのコンポーネント */
	protected TOwnerVessel field;

	/**
	 * コンストラクタ
	 * 
	 * @param field 自らのコンポーネント
	 */
	public TOwnerVesselController(TOwnerVessel field) {
		// The panel must be stored before init runs, because addEvent and clear read its picker
		// fields.
		this.field = field;
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {

		// Listeners are registered before clear runs. The panel's height is then fixed at 60 with
		// the company picker's width.
		addEvent();

		field.setSize(field.ctrlCompanyReference.getWidth(), 60);

		// クリアする
		clear();
	}

	/**
	 * イベント定義
	 */
	protected void addEvent() {

		// 船主切替
		field.ctrlCompanyReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean isCallBack) {
				// With no callback result, both vessel pickers are emptied, made read-only and
				// unlinked from any company, and the method returns without touching the company
				// picker.
				if (!isCallBack) {
					field.ctrlVesselReferenceFrom.clear();
					field.ctrlVesselReferenceFrom.setEditable(false);
					field.ctrlVesselReferenceFrom.setCompanyCode(null);
					field.ctrlVesselReferenceTo.clear();
					field.ctrlVesselReferenceTo.setEditable(false);
					field.ctrlVesselReferenceTo.setCompanyCode(null);
					return;
				}
				// A callback that leaves the company value unchanged does nothing, so selected
				// vessels are kept.
				if (!field.ctrlCompanyReference.isValueChanged()) {
					return;
				}
				// A blank code clears the whole company picker, so ctrlCompanyReference_after sees
				// its entity state rather than a half-filled one.
				if (Util.isNullOrEmpty(field.ctrlCompanyReference.getCode())) {
					field.ctrlCompanyReference.clear();
				}

				ctrlCompanyReference_after();
			}
		});

		// 船切替(from)
		field.ctrlVesselReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// 船条件の取り込み
				String beginCompanyCode = field.ctrlVesselReferenceFrom.getCompanyCode();
				// The company codes are read before either search condition is changed; the
				// comparison below picks linked or unlinked ranges.
				String endCompanyCode = field.ctrlVesselReferenceFrom.getCompanyCode();
				String beginVesselCode = field.ctrlVesselReferenceFrom.getCode();
				String endVesselCode = field.ctrlVesselReferenceTo.getCode();

				// 会社条件のセット
				getCompanySearchCondition().setCodeFrom(beginCompanyCode);

				// 船条件のセット
				if (beginCompanyCode.equals(endCompanyCode)) {
					// 会社が同一の場合
					getVesselFromSearchCondition().setCodeTo(endVesselCode);
					getVesselToSearchCondition().setCodeFrom(beginVesselCode);
				} else {
					// 会社が不一致の場合
					getVesselFromSearchCondition().setCodeTo("");
					getVesselToSearchCondition().setCodeFrom("");
				}
			}
		});

		// 船切替(to)
		field.ctrlVesselReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// 船条件の取り込み
				String beginCompanyCode = field.ctrlVesselReferenceTo.getCompanyCode();
				String endCompanyCode = field.ctrlVesselReferenceTo.getCompanyCode();
				String beginVesselCode = field.ctrlVesselReferenceFrom.getCode();
				String endVesselCode = field.ctrlVesselReferenceTo.getCode();

				// 会社条件のセット
				getCompanySearchCondition().setCodeTo(endCompanyCode);

				// 船条件のセット
				if (beginCompanyCode.equals(endCompanyCode)) {
					// 会社が同一の場合
					getVesselFromSearchCondition().setCodeTo(endVesselCode);
					getVesselToSearchCondition().setCodeFrom(beginVesselCode);
				} else {
					// 会社が不一致の場合
					getVesselFromSearchCondition().setCodeTo("");
					getVesselToSearchCondition().setCodeFrom("");
				}
			}
		});
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return null;
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
	}

	/**
	 * クリア
	 */
	public void clear() {
		// Clearing goes through ctrlCompanyReference_after, so the vessel pickers follow whatever
		// the cleared company picker now reports as its entity.
		field.ctrlCompanyReference.clear();
		ctrlCompanyReference_after();
	}

	/**
	 * 会社コントロールの動き
	 */
	protected void ctrlCompanyReference_after() {

		// 会社エンティティの取得
		Company entity = field.ctrlCompanyReference.getEntity();

		// The company code is set both on each picker's search condition and on the picker itself.
		// Vessel lookups are then limited to that company, and the vessel listeners can compare
		// company codes.
		if (entity != null) {
			field.ctrlVesselReferenceFrom.clear();
			field.ctrlVesselReferenceFrom.setEditable(true);
			field.ctrlVesselReferenceFrom.getSearchCondition().setCompanyCode(entity.getCode());
			field.ctrlVesselReferenceFrom.setCompanyCode(entity.getCode());
			field.ctrlVesselReferenceTo.clear();
			field.ctrlVesselReferenceTo.setEditable(true);
			field.ctrlVesselReferenceTo.getSearchCondition().setCompanyCode(entity.getCode());
			field.ctrlVesselReferenceTo.setCompanyCode(entity.getCode());
		} else {
			// With no company entity, the vessel pickers are emptied, made read-only and left with
			// a null company code.
			field.ctrlVesselReferenceFrom.clear();
			field.ctrlVesselReferenceFrom.setEditable(false);
			field.ctrlVesselReferenceFrom.setCompanyCode(null);
			field.ctrlVesselReferenceTo.clear();
			field.ctrlVesselReferenceTo.setEditable(false);
			field.ctrlVesselReferenceTo.setCompanyCode(null);
		}
	}

	/**
	 * 船からのエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public OwnerVessel getVesselFromEntity() {
		return field.ctrlVesselReferenceFrom.getEntity();
	}

	/**
	 * 船までのエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public OwnerVessel getVesselToEntity() {
		return field.ctrlVesselReferenceTo.getEntity();
	}

	/**
	 * 船からのエンティティを表示する
	 * 
	 * @param item エンティティ
	 */
	public void setVesselFromEntity(OwnerVessel item) {
		field.ctrlVesselReferenceFrom.setEntity(item);
	}

	/**
	 * 船までのエンティティを表示する
	 * 
	 * @param item エンティティ
	 */
	public void setVesselToEntity(OwnerVessel item) {
		field.ctrlVesselReferenceTo.setEntity(item);
	}

	/**
	 * @return エンティティ
	 */
	public Company getCompanyEntity() {
		return field.ctrlCompanyReference.getEntity();
	}

	/**
	 * @param item
	 */
	public void setCompanyEntity(Company item) {
		field.ctrlCompanyReference.setEntity(item);

		// Setting a company from code starts the same vessel reset as a user selection, so any
		// vessel chosen before is cleared.
		ctrlCompanyReference_after();
	}

	/**
	 * @return 船検索条件(From)
	 */
	public OwnerVesselSearchCondition getVesselFromSearchCondition() {
		return field.ctrlVesselReferenceFrom.getSearchCondition();
	}

	/**
	 * @return 船検索条件(To)
	 */
	public OwnerVesselSearchCondition getVesselToSearchCondition() {
		return field.ctrlVesselReferenceTo.getSearchCondition();
	}

	/**
	 * @return 会社検索条件
	 */
	public CompanySearchCondition getCompanySearchCondition() {
		return field.ctrlCompanyReference.getSearchCondition();
	}
}
