/*
 * Drives a four-level picker of company, item, sub-item and detail item. Each after-handler
 * narrows the next reference's search condition with the chosen code, clears that reference, makes
 * it editable only if matching rows exist, and then calls the handler below it, so a change at any
 * level resets everything beneath. setEntity and refleshEntity rebuild the chain from typed codes
 * by looking each level up through ItemManager. getEntity returns the deepest selected level, and
 * checkInput demands a value only where the cascade left a field editable.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemGroupSearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * プロジェクションアイテムグループ(項目)のコントローラ.
 * 事業先が決まると項目を、項目に補助があれば補助を、補助に内訳があれば内訳を入力できるようにする。
 */
public class TProjectionItemGroupController extends TController {

	/** フィールド */
	protected TProjectionItemGroup field;

	/**
	 * コンストラクタ
	 * 
	 * @param field フィールド
	 */
	public TProjectionItemGroupController(TProjectionItemGroup field) {
		this.field = field;
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// Listeners are attached first, then clear runs the full cascade once so that item,
		// sub-item and detail start out locked until a company is chosen.
		addEvent();
		clear();
	}

	/**
	 * イベントの設定を行います
	 */
	protected void addEvent() {
		field.ctrlCompanyReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				ctrlCompanyReference_after();
			}
		});
		field.ctrlItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				ctrlItemReference_after();
			}
		});
		field.ctrlSubItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {
				ctrlSubItemReference_after();
			}
		});
	}

	/**
	 * コントローラークラスの開始
	 */
	@Override
	public void start() {
	}

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * コンポーネントクリア
	 */
	public void clear() {
		field.ctrlCompanyReference.clear();
		field.ctrlProjectionItemReference.clear();
		// Running the company handler here resets item, sub-item and detail, along with their
		// search conditions, to match the cleared company.
		ctrlCompanyReference_after();
	}

	/**
	 * 事業先変更時: 項目以下を事業先で絞り、クリアする
	 */
	protected void ctrlCompanyReference_after() {
		String companyCode = field.ctrlCompanyReference.getCode();
		// The company code goes into all three lower conditions, not just the item one, because
		// sub-item and detail lookups each run against their own condition.
		getItemSearchCondition().setCompanyCode(companyCode);
		getSubItemSearchCondition().setCompanyCode(companyCode);
		getDetailItemSearchCondition().setCompanyCode(companyCode);

		field.ctrlItemReference.clear();
		// An empty company leaves the item field locked; ctrlItemReference_after then locks the
		// two lower levels as well.
		field.ctrlItemReference.setEditable(!Util.isNullOrEmpty(companyCode));
		ctrlItemReference_after();
	}

	/**
	 * 項目変更時: 補助以下を項目で絞り、補助があれば入力できるようにする
	 */
	protected void ctrlItemReference_after() {
		// A typed code with no looked-up entity counts as no item, so an unresolved code does not
		// unlock the sub-item level.
		String itemCode = field.ctrlItemReference.getEntity() == null ? null : field.ctrlItemReference.getCode();
		getSubItemSearchCondition().setItemCode(itemCode);
		getDetailItemSearchCondition().setItemCode(itemCode);

		field.ctrlSubItemReference.clear();
		// With a null item code the && short-circuits, so no existence request is sent; the detail
		// level below follows the same rule using the sub-item code.
		field.ctrlSubItemReference.setEditable(itemCode != null && existsSubItem());
		ctrlSubItemReference_after();
	}

	/**
	 * 補助変更時: 内訳を補助で絞り、内訳があれば入力できるようにする
	 */
	protected void ctrlSubItemReference_after() {
		String subItemCode = field.ctrlSubItemReference.getEntity() == null ? null : field.ctrlSubItemReference.getCode();
		getDetailItemSearchCondition().setSubItemCode(subItemCode);

		field.ctrlDetailItemReference.clear();
		field.ctrlDetailItemReference.setEditable(subItemCode != null && existsDetailItem());
	}

	/**
	 * @return true: 項目に補助がある
	 */
	protected boolean existsSubItem() {
		// A clone is passed so the request works on a copy and never shares the live condition
		// held by the sub-item reference.
		return exists(getSubItemSearchCondition().clone());
	}

	/**
	 * @return true: 補助に内訳がある
	 */
	protected boolean existsDetailItem() {
		return exists(getDetailItemSearchCondition().clone());
	}

	/**
	 * 条件に合う科目があるか
	 * 
	 * @param condition 条件
	 * @return true: ある
	 */
	protected boolean exists(Object condition) {
		// Any lookup failure is reported through errorHandler and treated as no rows, which keeps
		// the lower level locked.
		try {
			List<?> list = (List<?>) request(ItemManager.class, "get", new Object[] { condition });
			return list != null && !list.isEmpty();
		} catch (Exception e) {
			errorHandler(e);
			return false;
		}
	}

	/**
	 * 科目を1件得る
	 * 
	 * @param itemCode 科目コード
	 * @param subItemCode 補助コード
	 * @param detailItemCode 内訳コード
	 * @return 科目(無ければnull)
	 */
	protected Item getItem(String itemCode, String subItemCode, String detailItemCode) {
		try {
			// The company code is always taken from the company reference, so results follow
			// whichever company is currently chosen.
			return (Item) request(ItemManager.class, "getItem", new Object[] { field.ctrlCompanyReference.getCode(),
				itemCode, subItemCode, detailItemCode });
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * Entity取得: 選ばれた一番下の階層の科目
	 * 
	 * @return Entity
	 */
	public Item getEntity() {
		// Checks the deepest level first: with item, sub-item and detail all set, the detail
		// entity is returned; with only the item set, the item entity; with nothing set, null.
		if (field.ctrlDetailItemReference.getEntity() != null) {
			return field.ctrlDetailItemReference.getEntity();
		}
		if (field.ctrlSubItemReference.getEntity() != null) {
			return field.ctrlSubItemReference.getEntity();
		}
		return field.ctrlItemReference.getEntity();
	}

	/**
	 * Entity設定: 科目のコードを各フィールドに入れて引き直す
	 * 
	 * @param item Entity
	 */
	public void setEntity(Item item) {
		// A null item clears only from the item level down; the chosen company stays.
		if (item == null) {
			field.ctrlItemReference.clear();
			ctrlItemReference_after();
			return;
		}
		// Codes are written straight into the text fields and then resolved together by
		// refleshEntity, rather than through each reference's own lookup.
		field.ctrlItemReference.code.setValue(item.getItemCode());
		field.ctrlSubItemReference.code.setValue(item.getSubItemCode());
		field.ctrlDetailItemReference.code.setValue(item.getDetailItemCode());
		refleshEntity();
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	public ItemGroupSearchCondition getSearchCondition() {
		ItemGroupSearchCondition condition = new ItemGroupSearchCondition();
		condition.setCompanyCode(field.ctrlCompanyReference.getCode());
		condition.setItemCode(field.ctrlItemReference.getCode());
		condition.setSubItemCode(field.ctrlSubItemReference.getCode());
		condition.setDetailItemCode(field.ctrlDetailItemReference.getCode());
		return condition;
	}

	/**
	 * @return 項目検索条件
	 */
	public ItemSearchCondition getItemSearchCondition() {
		return field.ctrlItemReference.getSearchCondition();
	}

	/**
	 * @return サブ項目検索条件
	 */
	public SubItemSearchCondition getSubItemSearchCondition() {
		return field.ctrlSubItemReference.getSearchCondition();
	}

	/**
	 * @return 内訳項目検索条件
	 */
	public DetailItemSearchCondition getDetailItemSearchCondition() {
		return field.ctrlDetailItemReference.getSearchCondition();
	}

	/**
	 * @return true: 項目コードが空
	 */
	public boolean isEmpty() {
		return field.ctrlItemReference.isEmpty();
	}

	/**
	 * 入力中のコードで項目・補助・内訳を引き直す
	 */
	public void refleshEntity() {
		// All three codes are read before any lookup because the after-handlers clear the lower
		// fields; reading them later would lose the typed values.
		String itemCode = field.ctrlItemReference.getCode();
		String subItemCode = field.ctrlSubItemReference.getCode();
		String detailItemCode = field.ctrlDetailItemReference.getCode();

		Item item = Util.isNullOrEmpty(itemCode) ? null : getItem(itemCode, null, null);
		field.ctrlItemReference.setEntity(item);
		ctrlItemReference_after();
		// Stops early when a level is missing. With item "A" found, the sub-item empty and detail
		// "X", the item cascade has already cleared the detail field, so "X" is dropped.
		if (item == null || Util.isNullOrEmpty(subItemCode)) {
			return;
		}

		// The sub-item is looked up from the saved code even though the cascade just cleared that
		// field.
		Item subItem = getItem(itemCode, subItemCode, null);
		field.ctrlSubItemReference.setEntity(subItem);
		ctrlSubItemReference_after();
		if (subItem == null || Util.isNullOrEmpty(detailItemCode)) {
			return;
		}

		// A detail code that matches no row sets a null entity here.
		field.ctrlDetailItemReference.setEntity(getItem(itemCode, subItemCode, detailItemCode));
	}

	/**
	 * プロジェクションアイテムと項目以下を引き直す
	 */
	public void refleshGroupEntity() {
		// The projection item is refreshed first, then the item chain is rebuilt from its typed
		// codes.
		field.ctrlProjectionItemReference.refleshEntity();
		refleshEntity();
	}

	/**
	 * 入力チェック: 入力できる項目・補助・内訳は必須
	 * 
	 * @return true：入力ok
	 */
	public boolean checkInput() {
		// Checks run top-down and stop at the first failure, so only one message is shown and
		// focus goes to the highest missing level.
		if (!checkRequired(field.ctrlItemReference, "C00572")) {
			return false;
		}
		if (!checkRequired(field.ctrlSubItemReference, "C00602")) {
			return false;
		}
		return checkRequired(field.ctrlDetailItemReference, "C00603");
	}

	/**
	 * 入力できるフィールドが空ならメッセージを出す
	 * 
	 * @param ref フィールド
	 * @param wordID 項目名の単語ID
	 * @return true：入力ok
	 */
	protected boolean checkRequired(TReference ref, String wordID) {
		// A locked field passes even when empty, so levels that have no sub-items or details are
		// never required.
		if (ref.isEditable() && ref.isEmpty()) {
			showMessage("I00037", wordID);
			ref.requestTextFocus();
			return false;
		}
		return true;
	}
}
