/*
 * Groups the fields for an account item, its sub item and its breakdown item into one panel and
 * keeps them consistent. All three fields share one AccountItemInputParameter, so each field's
 * search is filtered by the codes above it. When the item or sub item field finishes its
 * processing, its listener writes the new code into the shared parameter and clears the lower
 * fields if the code changed. It then calls openSubFields, which asks TAccountItemUnitServlet
 * through getOutputParameter whether the item has sub items and breakdown items, and sets the
 * lower fields' editability to match. setSubItemEnableMode and setBreakDownItemEnableMode cap that
 * editability for the whole screen.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 科目ユニット: 科目・補助科目・内訳科目の3つのフィールド. 上位のコードを変えると下位を空にし、
 * 下位の検索条件に上位のコードを渡す.
 */
public class TAccountItemUnit extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 検索条件(3つのフィールドで共有) */
	private final AccountItemInputParameter inputParameter = new AccountItemInputParameter();

	/** 入力制御を作るサーブレット */
	private static final String TARGET_SERVLET = "TAccountItemUnitServlet";

	/** 枠 */
	private final TPanel basePanel = new TPanel(new GridBagLayout());

	/** 科目 */
	private final TItemField itemField = new TItemField(TItemField.ITEM);

	/** 補助科目 */
	private final TItemField subItemField = new TItemField(TItemField.SUB_ITEM);

	/** 内訳科目 */
	private final TItemField breakDownItemField = new TItemField(TItemField.BREAKDOWN_ITEM);

	/** 補助科目・内訳科目を画面が使わせるか */
	private boolean subItemEnableMode = true;
	/**
	 * Screen-level permission for the breakdown field. openSubFields ANDs it in, so the field can
	 * stay locked even when the chosen sub item has breakdown items.
	 */
	private boolean breakDownItemEnableMode = true;

	/**
	 * コンストラクタ
	 */
	public TAccountItemUnit() {
		super(new GridBagLayout());
		// Handing the same parameter object to all three fields lets a code written by one
		// listener reach the other fields' searches without any copying.
		itemField.setInputParameter(inputParameter);
		subItemField.setInputParameter(inputParameter);
		breakDownItemField.setInputParameter(inputParameter);
		// The button captions come from the login company's own names for the three levels. With
		// no company info the captions are left untouched.
		TCompanyInfo company = TClientLoginInfo.getCompanyInfo();
		if (company != null) {
			itemField.setButtonText(company.getItemName());
			subItemField.setButtonText(company.getSubItemName());
			breakDownItemField.setButtonText(company.getBreakDownItemName());
		}
		itemField.addCallControl(new CallBackListener() {

			// Holds the item code as it stood before the field's processing, so after() can tell a
			// real change from re-entering the same code.
			private String before;

			public void before() {
				before = inputParameter.getItemCode();
			}

			public void after() {
				inputParameter.setItemCode(itemField.getValue());
				// Only a changed code clears the lower levels. Re-entering item 1000 over 1000
				// keeps the sub item. Changing it to 2000 empties both lower fields and their
				// codes in the shared parameter. The first entry also clears them, because before
				// starts out null.
				if (!itemField.getValue().equals(before)) {
					subItemField.clear();
					breakDownItemField.clear();
					inputParameter.setSubItemCode("");
					inputParameter.setBreakDownItemCode("");
				}
				// Runs whether or not the code changed, so editability is refreshed after every
				// item entry.
				openSubFields();
			}
		});
		subItemField.addCallControl(new CallBackListener() {

			private String before;

			public void before() {
				before = inputParameter.getSubItemCode();
			}

			public void after() {
				inputParameter.setSubItemCode(subItemField.getValue());
				// The same rule one level down: a changed sub item empties only the breakdown
				// item.
				if (!subItemField.getValue().equals(before)) {
					breakDownItemField.clear();
					inputParameter.setBreakDownItemCode("");
				}
				openSubFields();
			}
		});
		breakDownItemField.addCallControl(new CallBackListener() {

			public void before() {
			}

			// The breakdown item is the lowest level, so it only records its code and has nothing
			// below to clear or reopen.
			public void after() {
				inputParameter.setBreakDownItemCode(breakDownItemField.getValue());
			}
		});
		// gridx 0 on one shared constraint places the three fields in a single column, one below
		// another, each anchored left.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.anchor = GridBagConstraints.WEST;
		basePanel.add(itemField, c);
		basePanel.add(subItemField, c);
		basePanel.add(breakDownItemField, c);
		add(basePanel, new GridBagConstraints());
	}

	/**
	 * @return 枠
	 */
	public TPanel getTBasePanel() {
		return basePanel;
	}

	/**
	 * @return 科目フィールド
	 */
	public TItemField getTItemField() {
		return itemField;
	}

	/**
	 * @return 補助科目フィールド
	 */
	public TItemField getTSubItemField() {
		return subItemField;
	}

	/**
	 * @return 内訳科目フィールド
	 */
	public TItemField getTBreakDownItemField() {
		return breakDownItemField;
	}

	/**
	 * @return 検索条件
	 */
	public AccountItemInputParameter getInputParameter() {
		return inputParameter;
	}

	/**
	 * 今のコードの入力制御をサーバ(flag=getOutputParameter、検索条件を送る)から得る.
	 * 
	 * @return 入力制御(得られなければ科目なし)
	 */
	public AccountItemOutputParameter getOutputParameter() {
		// Copies the displayed codes into the shared parameter first, so the server sees what is
		// on screen even if no listener has run yet.
		inputParameter.setItemCode(getItemCode());
		inputParameter.setSubItemCode(getSubItemCode());
		inputParameter.setBreakDownItemCode(getBreakDownItemCode());
		TAppletClientBase client = new TAppletClientBase();
		try {
			client.addSendValues("flag", "getOutputParameter");
			client.addSendObject(inputParameter);
			// A failed request, or a result that is not an AccountItemOutputParameter, goes to the
			// error handler. The method then returns an empty result with exist false.
			if (client.request(TARGET_SERVLET) && client.getResultObject() instanceof AccountItemOutputParameter) {
				return (AccountItemOutputParameter) client.getResultObject();
			}
			client.errorHandler(this);
		} catch (Exception e) {
			client.errorHandler(this, e);
		}
		return new AccountItemOutputParameter();
	}

	/**
	 * 3つのコードと名称を空にする.
	 */
	public void clearCode() {
		itemField.clear();
		subItemField.clear();
		breakDownItemField.clear();
		// Clearing the fields alone would leave the old codes in the shared parameter, and they
		// would still filter later sub and breakdown searches.
		inputParameter.setItemCode("");
		inputParameter.setSubItemCode("");
		inputParameter.setBreakDownItemCode("");
	}

	/**
	 * @return 科目コード
	 */
	public String getItemCode() {
		return itemField.getValue();
	}

	/**
	 * @return 補助科目コード
	 */
	public String getSubItemCode() {
		return subItemField.getValue();
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getBreakDownItemCode() {
		return breakDownItemField.getValue();
	}

	/**
	 * 科目を入力したのと同じに置く: 表示中の科目と違えば補助科目・内訳科目を空にし、その欄の入力可否を科目に合わせる.
	 *
	 * @param code 科目コード
	 */
	public void setItemCode(String code) {
		// 呼び手が検索条件に先に置いた科目ではなく、表示中の科目と比べる
		inputParameter.setItemCode(itemField.getValue());
		itemField.setValue(code);
	}

	/**
	 * @param code 補助科目コード
	 */
	public void setSubItemCode(String code) {
		// Refreshes the item code from the display, so the sub item is looked up under the item
		// actually shown.
		inputParameter.setItemCode(itemField.getValue());
		subItemField.setValue(code);
	}

	/**
	 * @param code 内訳科目コード
	 */
	public void setBreakDownItemCode(String code) {
		// Likewise, the breakdown item is filtered by the sub item currently on screen.
		inputParameter.setSubItemCode(subItemField.getValue());
		breakDownItemField.setValue(code);
	}

	/**
	 * @param code 部門コード(科目の検索条件)
	 */
	public void setDepartmentCode(String code) {
		inputParameter.setDepartmentCode(code);
	}

	/**
	 * @param bool 補助科目を使えるか(使えなければ内訳科目も使えない)
	 */
	public void setSubItemEnableMode(boolean bool) {
		// Turning sub items off also locks breakdown items. Turning them back on does not unlock
		// breakdown; that is left to setBreakDownItemEnableMode or the next openSubFields.
		subItemEnableMode = bool;
		subItemField.setEditable(bool);
		if (!bool) {
			breakDownItemField.setEditable(false);
		}
	}

	/**
	 * @param bool 内訳科目を使えるか
	 */
	public void setBreakDownItemEnableMode(boolean bool) {
		breakDownItemEnableMode = bool;
		breakDownItemField.setEditable(bool);
	}

	/**
	 * 科目(補助科目)を引いた後、置いた後も: 補助科目・内訳科目の欄は、その科目がそれを持つときだけ使える.
	 */
	private void openSubFields() {
		// A read-only item field, or a screen that forbids sub items, leaves the lower fields'
		// editability as it is and skips the server call.
		if (!itemField.isEditable() || !subItemEnableMode) {
			return;
		}
		// An empty item code skips the server and leaves out null, which the next lines treat as
		// allowing both lower fields.
		AccountItemOutputParameter out = itemField.getValue().length() == 0 ? null : getOutputParameter();
		subItemField.setEditable(out == null || out.isIncludeSubItem());
		// Breakdown editing needs the screen permission plus one of two cases. Either no item code
		// is entered, or the item has sub items and either no sub item is entered yet or the sub
		// item has breakdown items. For example, an item with sub items, sub item 01 entered and
		// includeBreakDownItem false gives a locked breakdown field.
		breakDownItemField.setEditable(breakDownItemEnableMode && (out == null || out.isIncludeSubItem()
			&& (subItemField.getValue().length() == 0 || out.isIncludeBreakDownItem())));
	}

	/**
	 * @param bool 3つのフィールドを使えるか
	 */
	public void setEditMode(boolean bool) {
		// Sets all three fields at once, overriding what openSubFields last chose until it runs
		// again.
		itemField.setEditable(bool);
		subItemField.setEditable(bool);
		breakDownItemField.setEditable(bool);
	}

	/**
	 * @return 科目フィールドが編集可か
	 */
	public boolean isEditable() {
		// Only the item field is checked; the lower fields may be set differently.
		return itemField.isEditable();
	}

	/**
	 * 無いコードも受け入れる.
	 */
	public void setNonCheckMode() {
		itemField.setCheckMode(false);
		subItemField.setCheckMode(false);
		breakDownItemField.setCheckMode(false);
	}

	/**
	 * @param width ボタンの幅
	 */
	public void setButtonSize(int width) {
		itemField.setButtonSize(width);
		subItemField.setButtonSize(width);
		breakDownItemField.setButtonSize(width);
	}

	/**
	 * @param width コードの幅
	 */
	public void setFieldSize(int width) {
		itemField.setFieldSize(width);
		subItemField.setFieldSize(width);
		breakDownItemField.setFieldSize(width);
	}

	/**
	 * @param width 名称の幅
	 */
	public void setNoticeSize(int width) {
		itemField.setNoticeSize(width);
		subItemField.setNoticeSize(width);
		breakDownItemField.setNoticeSize(width);
	}

	/**
	 * @param size 枠の大きさ
	 */
	public void setPanelSize(Dimension size) {
		TGuiUtil.setComponentSize(basePanel, size);
	}

	/**
	 * 小さい表示(ボタン・コード・名称を詰める).
	 */
	public void setSizeSmall() {
		setButtonSize(75);
		setFieldSize(75);
		setNoticeSize(130);
	}

	@Override
	public void setTabControlNo(int no) {
		// Gives the panel and all three fields the same tab control number.
		super.setTabControlNo(no);
		itemField.setTabControlNo(no);
		subItemField.setTabControlNo(no);
		breakDownItemField.setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean bool) {
		// Passed to each of the three fields as well as to the panel itself.
		super.setEnabled(bool);
		itemField.setEnabled(bool);
		subItemField.setEnabled(bool);
		breakDownItemField.setEnabled(bool);
	}
}
