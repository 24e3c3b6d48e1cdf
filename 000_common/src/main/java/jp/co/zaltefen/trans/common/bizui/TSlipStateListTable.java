/*
 * Lists slip update states as checkable rows. codes holds the shown states in display order, and
 * refresh rebuilds the rows from it after every change. setVisibleList appends states,
 * setInVisibleList removes them, and getSelectedCodes maps selected row indexes back through
 * codes.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 伝票の更新区分(状態)の選択リスト. 既定は 1～4 の区分. setVisibleList で既定に加える区分を、
 * setInVisibleList で隠す区分を決める. 名称の分からない区分はコードを出す.
 */
public class TSlipStateListTable extends TCheckListTable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 区分 1～4, 11, 12 の単語ID */
	private static final String[] WORDS = { "", "C01258", "C01750", "C01168", "C00169", null, null, null, null, null, null,
		"C01617", "C01615" };

	/** 出す区分 */
	private List<Integer> codes = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4));

	/**
	 * コンストラクタ(すべて選んだ状態)
	 */
	public TSlipStateListTable() {
		this(true);
	}

	/**
	 * @param selected 初めの選択状態
	 */
	public TSlipStateListTable(boolean selected) {
		super(selected);
		refresh();
	}

	/**
	 * Rebuilds names and rows from codes, so it must run after every change to codes.
	 */
	private void refresh() {
		List<String> names = new ArrayList<String>();
		for (Integer code : codes) {
			int c = code.intValue();
			// WORDS is indexed by the state code itself. A code of 0 or below, a code past the
			// array, or a code on a null slot (5 to 10) shows its number instead. Example: 12
			// shows the word for C01615, while 7 shows "7".
			names.add(c > 0 && c < WORDS.length && WORDS[c] != null ? getWord(WORDS[c]) : String.valueOf(c));
		}
		setRows(names, codes);
	}

	private String getWord(String id) {
		// A new client is created only to look up the word in the login language.
		return new jp.co.zaltefen.trans.common.client.TAppletClientBase().getWord(id);
	}

	/**
	 * @param list 加えて出す区分
	 */
	public void setVisibleList(List<Integer> list) {
		// Codes already shown are skipped and new ones go to the end, so existing rows keep their
		// order.
		for (Integer code : list) {
			if (!codes.contains(code)) {
				codes.add(code);
			}
		}
		refresh();
	}

	/**
	 * @param list 隠す区分
	 */
	public void setInVisibleList(List<Integer> list) {
		// removeAll drops every occurrence. Codes not currently shown are ignored.
		codes.removeAll(list);
		refresh();
	}

	/**
	 * @return 選んだ区分
	 */
	public int[] getSelectedCodes() {
		List<Integer> rows = selectedRows();
		int[] result = new int[rows.size()];
		for (int i = 0; i < result.length; i++) {
			// Row indexes map into codes because refresh set the rows from it in the same order.
			result[i] = codes.get(rows.get(i).intValue()).intValue();
		}
		return result;
	}
}
