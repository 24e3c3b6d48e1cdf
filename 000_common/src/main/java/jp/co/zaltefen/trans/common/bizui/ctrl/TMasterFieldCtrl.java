/*
 * Links a master code field to the reference servlet. search builds each request from the field's
 * company, code range, basis date and the extra conditions, and returns every result row as a list
 * of values. find narrows this to one code. verify uses find to fill the name or hold focus, and
 * showDialog copies a row chosen in the reference list back into the field. flag, keyPrefix and
 * positions select the master and can be swapped with setMaster; record keeps the last row found
 * or chosen.
 */
package jp.co.zaltefen.trans.common.bizui.ctrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.bizui.TMasterField;
import jp.co.zaltefen.trans.common.bizui.TMasterRefDialog;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * マスタのコード入力フィールドのコントローラ. 参照サーブレット(REFDialogServlet)でコードから名称を引き、
 * 参照ボタンで一覧を開く.
 * 送る値: FLAG(マスタ)、KAI_CODE、&lt;キー&gt;_CODE / _NAME / _NAME_K(検索文字)、START_CODE、END_CODE と追加条件.
 * 結果: 1件ごとの値のリスト(コード、名称、検索名称の位置はマスタごと).
 */
public class TMasterFieldCtrl extends TAppletClientBase {

	/** 参照サーブレット */
	public static final String TARGET_SERVLET = "REFDialogServlet";

	/** フィールド */
	protected final TMasterField field;

	/** マスタ(FLAG) */
	private String flag;

	/** 検索キーの頭(DEP → DEP_CODE 等) */
	private String keyPrefix;

	/** 結果の位置: コード、名称、検索名称 */
	private int[] positions;

	/** 追加条件 */
	private final Map<String, String> conditions = new LinkedHashMap<String, String>();

	/** 最後に引いた1件(無ければnull) */
	private List<?> record;

	/**
	 * @param field フィールド
	 * @param flag マスタ(FLAG)
	 * @param keyPrefix 検索キーの頭
	 * @param positions 結果の位置(コード、名称、検索名称)
	 */
	public TMasterFieldCtrl(TMasterField field, String flag, String keyPrefix, int[] positions) {
		this.field = field;
		setMaster(flag, keyPrefix, positions);
	}

	/**
	 * 引くマスタを替える.
	 * 
	 * @param flag マスタ(FLAG)
	 * @param keyPrefix 検索キーの頭
	 * @param positions 結果の位置(コード、名称、検索名称)
	 */
	protected void setMaster(String flag, String keyPrefix, int[] positions) {
		// Conditions are kept across a switch. A caller that changes master must clear conditions
		// meant for the old one, as TManagementEnhancingFieldCtrl does.
		this.flag = flag;
		this.keyPrefix = keyPrefix;
		this.positions = positions;
	}

	/**
	 * @param key 追加条件の名前
	 * @param value 値(null は外す)
	 */
	public void setCondition(String key, String value) {
		// A null value removes the key so it is no longer sent. The LinkedHashMap sends conditions
		// in the order they were first set.
		if (value == null) {
			conditions.remove(key);
		} else {
			conditions.put(key, value);
		}
	}

	/**
	 * @return 最後に引いた1件(無ければnull)
	 */
	public List<?> getRecord() {
		return record;
	}

	/**
	 * コードで1件を引く.
	 * 
	 * @param code コード
	 * @return 1件(無ければnull)
	 * @throws java.io.IOException 通信の失敗
	 */
	public List<?> find(String code) throws java.io.IOException {
		// The code is sent as the code key and as both range ends. Among the rows returned, the
		// one whose code column equals it wins. Example: find("100") sends
		// START_CODE=END_CODE=100.
		List<List<?>> list = search(code, code, "", "", true);
		for (List<?> row : list) {
			if (code.equals(item(row, 0))) {
				return row;
			}
		}
		// Null only for an empty result. If no row matches exactly, the first row is still
		// returned.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @param code コード(前方一致)
	 * @param name 名称(あいまい)
	 * @param nameK 検索名称(あいまい)
	 * @return 一覧
	 * @throws java.io.IOException 通信の失敗
	 */
	public List<List<?>> search(String code, String name, String nameK) throws java.io.IOException {
		return search(code, null, name, nameK, false);
	}

	@SuppressWarnings("unchecked")
	private List<List<?>> search(String code, String exact, String name, String nameK, boolean one)
			throws java.io.IOException {
		// Called before any value is added, so whatever it changes goes into this request.
		field.prepareConditions();
		addSendValues("FLAG", flag);
		String company = field.getCompanyCode();
		addSendValues("KAI_CODE", Util.isNullOrEmpty(company) ? getLoginUserCompanyCode() : company);
		addSendValues(keyPrefix + "_CODE", Util.avoidNull(code));
		addSendValues(keyPrefix + "_NAME", Util.avoidNull(name));
		addSendValues(keyPrefix + "_NAME_K", Util.avoidNull(nameK));
		// A single lookup uses the exact code as the range. A list search uses the field's begin
		// and end codes instead.
		addSendValues("START_CODE", one ? exact : Util.avoidNull(field.getBeginCode()));
		addSendValues("END_CODE", one ? exact : Util.avoidNull(field.getEndCode()));
		// SLIP_DATE is sent only when the field has a basis date.
		if (!Util.isNullOrEmpty(field.getTermBasisDate())) {
			addSendValues("SLIP_DATE", field.getTermBasisDate());
		}
		// Extra conditions go last. addSendValues sends a name that is already present as an added
		// value rather than replacing the first.
		for (Map.Entry<String, String> e : conditions.entrySet()) {
			addSendValues(e.getKey(), e.getValue());
		}
		// request clears the sent values, so every search rebuilds them. On a server error the
		// message is shown and an empty list returned, so find gives null and verify treats the
		// code as not found.
		if (!request(TARGET_SERVLET)) {
			errorHandler(field);
			return new ArrayList<List<?>>();
		}
		List<List<?>> rows = new ArrayList<List<?>>();
		for (Object row : getResultList()) {
			// Result entries that are not lists are dropped.
			if (row instanceof List) {
				rows.add((List<?>) row);
			}
		}
		return rows;
	}

	/**
	 * @param row 1件
	 * @param index 0: コード、1: 名称、2: 検索名称
	 * @return 値("" にする)
	 */
	public String item(List<?> row, int index) {
		// Index 0, 1 and 2 pick code, name and search name through positions. A null row, an index
		// beyond positions, or a row too short gives "". Example: positions {1,3,4} and index 1
		// read row.get(3).
		if (row == null || index >= positions.length || positions[index] >= row.size()) {
			return "";
		}
		Object v = row.get(positions[index]);
		return v == null ? "" : v.toString();
	}

	/**
	 * 入力されたコードを確かめ、名称を出す.
	 * 
	 * @return true: フォーカス移動可
	 */
	public boolean verify() {
		// Cleared first, so an empty, failed or unknown code leaves no stale row for getRecord.
		record = null;
		String code = field.getValue();
		// An empty code passes and clears the name.
		if (Util.isNullOrEmpty(code)) {
			field.setNoticeValue("");
			return true;
		}
		try {
			record = find(code);
		} catch (Exception e) {
			// A failed lookup shows the error and keeps focus in the field.
			errorHandler(field, e);
			return false;
		}
		if (record == null) {
			field.setNoticeValue("");
			// Outside check mode an unknown code passes with an empty name. In check mode the user
			// is warned and focus returns to the text.
			if (!field.isCheckMode()) {
				return true;
			}
			showMessage(field, "W00081", getWord(field.getLangMessageID()));
			field.clearOldText();
			field.requestTextFocus();
			return false;
		}
		field.setNoticeValue(item(record, 1));
		return true;
	}

	/**
	 * 参照一覧を開き、選んだコードと名称をフィールドに置く.
	 */
	public void showDialog() {
		TMasterRefDialog dialog = new TMasterRefDialog(field, this);
		dialog.setVisible(true);
		// A null selection means the list was closed without a choice; value, name and record stay
		// unchanged.
		if (dialog.getSelected() != null) {
			record = dialog.getSelected();
			field.setValueOnly(item(record, 0));
			field.setNoticeValue(item(record, 1));
			field.pushOldText();
		}
		// Focus goes back to the text whether or not a row was chosen.
		field.requestTextFocus();
	}

	/**
	 * @param rows 一覧
	 * @return 表のセル(コード、名称、検索名称)
	 */
	public Vector<Vector<String>> toCells(List<List<?>> rows) {
		Vector<Vector<String>> cells = new Vector<Vector<String>>();
		for (List<?> row : rows) {
			Vector<String> cell = new Vector<String>();
			// Always three columns per row, in code, name and search-name order. Missing values
			// become "" through item.
			for (int i = 0; i < 3; i++) {
				cell.add(item(row, i));
			}
			cells.add(cell);
		}
		return cells;
	}
}
