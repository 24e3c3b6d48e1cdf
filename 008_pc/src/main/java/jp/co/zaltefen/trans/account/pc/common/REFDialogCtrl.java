/*
 * Ties a code field to a modal lookup dialog and to a server lookup of the code's name, and tells
 * user edits from codes set by the program. The field's button opens showREFDialog, which searches
 * with flag findref and writes the chosen code and short name back. refreshName asks for the name
 * with flag findname. Both go through request, which sends the conditions and any listener keys to
 * the servlet given by setTargetServlet. The two methods share lastCode: it stays null until the
 * user first focuses the field, and listener callbacks fire only when the code differs from it.
 */
package jp.co.zaltefen.trans.account.pc.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 参照ダイアログのコントロール.
 * コード欄(TButtonField)のボタンで参照一覧(flag=findref)を開き、選んだコードと名称を欄に入れる.
 * refreshName は入力されたコードの名称(flag=findname)を取り、名称欄に表示する.
 * 使う人が欄に入ってからコードを変えた(打った、一覧から選んだ)ときだけリスナーに知らせる.
 * プログラムが置いたコード(欄にまだ入っていない、または変わっていない)は名称を表示するだけ.
 * 送る条件は code, name_S, name_K と REFListener#primaryKeysAppending のキー.
 */
public class REFDialogCtrl extends TAppletClientBase {

	/** コード欄 */
	private TButtonField field;

	/** 次の欄 (一覧から選んだ後にフォーカスを移す) */
	private TButtonField pairField;

	/** 親ウィンドウ */
	private Window parent;

	/** サーブレット名 */
	private String targetServlet;

	/** タイトルの語 ID */
	private String titleID = "";

	/** プレフィックスの語 ID */
	private String prefixID = "";

	/** 一覧の列ラベル (コード、略称、検索名称) */
	private String[] columnLabels = new String[] { "", "", "" };

	/** リスナー */
	private REFListener listener = new REFAdapter() {
	};

	/** コードがないときメッセージを出すか */
	private boolean showsMsgOnError = true;

	/** フォーカスが移ってもエラーを出さないボタン */
	private List<Component> ignoredButtons = new ArrayList<Component>();

	/** 使う人が欄に入った時、または前に確かめた時のコード(null: 使う人がまだ欄に入っていない) */
	private String lastCode;

	/**
	 * @param field コード欄
	 * @param parent 親フレーム
	 */
	public REFDialogCtrl(TButtonField field, Frame parent) {
		this(field, null, parent);
	}

	/**
	 * @param field コード欄
	 * @param parent 親ダイアログ
	 */
	public REFDialogCtrl(TButtonField field, Dialog parent) {
		this(field, null, parent);
	}

	/**
	 * @param field コード欄
	 * @param pairField 次の欄
	 * @param parent 親フレーム
	 */
	public REFDialogCtrl(TButtonField field, TButtonField pairField, Frame parent) {
		// The cast makes this call the private Window constructor; without it the call would pick
		// this same Frame overload and recurse.
		this(field, pairField, (Window) parent);
	}

	private REFDialogCtrl(TButtonField field, TButtonField pairField, Window parent) {
		this.field = field;
		this.pairField = pairField;
		this.parent = parent;
		field.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				showREFDialog();
			}
		});
		field.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Temporary focus changes keep the earlier snapshot, so an edit made before the
				// field lost focus to another window still counts as a change.
				if (!e.isTemporary()) {
					lastCode = Util.avoidNull(field.getValue()).trim();
				}
			}
		});
	}

	/** @param servlet サーブレット名 */
	public void setTargetServlet(String servlet) {
		this.targetServlet = servlet;
	}

	/** @param titleID タイトルの語 ID (または語) */
	public void setTitleID(String titleID) {
		this.titleID = titleID;
	}

	/** @param prefixID タイトルの前に付ける語 ID (または語) */
	public void setPrefixID(String prefixID) {
		this.prefixID = prefixID;
	}

	/**
	 * @param labels 列ラベル (コード、略称、検索名称)
	 */
	public void setColumnLabels(String... labels) {
		this.columnLabels = labels;
	}

	/** @param listener リスナー */
	public void setREFListener(REFListener listener) {
		this.listener = listener;
	}

	/** @param bool コードがないときメッセージを出すか */
	public void setShowsMsgOnError(boolean bool) {
		this.showsMsgOnError = bool;
	}

	/** @param button フォーカスが移ってもエラーを出さないボタン */
	public void addIgnoredButton(Component button) {
		ignoredButtons.add(button);
	}

	/**
	 * 入力されたコードの名称を取って表示する. 使う人が変えたコードならリスナーに知らせる
	 */
	public void refreshName() {
		String code = Util.avoidNull(field.getValue()).trim();
		// A null lastCode means the user never entered the field, so a code set by the program
		// only shows its name. Example: lastCode "100" and field "200" makes this true; a second
		// call with "200" makes it false.
		boolean changed = lastCode != null && !code.equals(lastCode);
		if (changed) {
			// Updating the snapshot before the callbacks stops a repeated call with the same code
			// from notifying twice.
			lastCode = code;
			listener.codeChanged();
		}
		// An empty code clears the name without asking the server; textCleared fires only for a
		// user change.
		if (code.length() == 0) {
			field.setNoticeValue("");
			if (changed) {
				listener.textCleared();
			}
			return;
		}
		try {
			List list = request("findname", code, "", "");
			if (list != null && !list.isEmpty()) {
				// The name is taken from column 0 of the first row returned by findname.
				field.setNoticeValue(String.valueOf(((List) list.get(0)).get(0)));
				if (changed) {
					listener.goodCodeInputted();
				}
				return;
			}
			field.setNoticeValue("");
			// When focus is on a registered ignored button, the missing-code message is skipped,
			// but the listener still hears badCodeInputted.
			Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			if (showsMsgOnError && !ignoredButtons.contains(focus)) {
				showMessage(field, "W00081", code);
			}
			if (changed) {
				listener.badCodeInputted();
			}
		} catch (IOException e) {
			// On an I/O failure no listener callback fires, and lastCode keeps its updated value.
			errorHandler(field, e);
		}
	}

	/**
	 * サーブレットに参照の条件を送り、結果の一覧を返す
	 */
	private List request(String flag, String code, String nameS, String nameK) throws IOException {
		// The four fixed conditions go first, then the listener's keys, with null values sent as
		// an empty string.
		addSendValues("flag", flag);
		addSendValues("code", code);
		addSendValues("name_S", nameS);
		addSendValues("name_K", nameK);
		Map keys = listener.primaryKeysAppending();
		if (keys != null) {
			for (Object key : keys.keySet()) {
				Object value = keys.get(key);
				addSendValues(String.valueOf(key), value == null ? "" : String.valueOf(value));
			}
		}
		// On a failed request the error is reported here and null is returned. Callers treat null
		// as no result.
		if (!request(targetServlet)) {
			errorHandler(field);
			return null;
		}
		return getResultList();
	}

	/**
	 * 参照ダイアログを開く. 選ばれたコードと名称を欄に入れる.
	 */
	void showREFDialog() {
		// The dialog is modal and owned by the parent; any parent that is not a Dialog is cast to
		// Frame.
		final JDialog dialog = parent instanceof Dialog ? new JDialog((Dialog) parent, true) : new JDialog(
			(Frame) parent, true);
		dialog.setTitle(getWord(prefixID) + getWord(titleID));
		final TLabelField code = new TLabelField();
		final TLabelField nameS = new TLabelField();
		final TLabelField nameK = new TLabelField();
		// columnLabels needs at least three entries, or these lookups throw
		// ArrayIndexOutOfBoundsException.
		code.setLabelText(getWord(columnLabels[0]));
		nameS.setLabelText(getWord(columnLabels[1]));
		nameK.setLabelText(getWord(columnLabels[2]));
		final DefaultTableModel model = new DefaultTableModel(new Object[] { getWord(columnLabels[0]),
			getWord(columnLabels[1]), getWord(columnLabels[2]) }, 0) {

			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		final JTable table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The map carries the choice out of the listeners; it stays empty after Cancel or after
		// closing the window.
		final Map<String, Object> selected = new HashMap<String, Object>();
		final Runnable settle = new Runnable() {

			public void run() {
				int row = table.getSelectedRow();
				// With no row selected, OK and double-click do nothing and the dialog stays open.
				if (row >= 0) {
					selected.put("code", model.getValueAt(row, 0));
					selected.put("name", model.getValueAt(row, 1));
					dialog.setVisible(false);
				}
			}
		};
		TButton search = new TButton();
		search.setLangMessageID("C00155");
		search.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					List list = request("findref", code.getValue(), nameS.getValue(), nameK.getValue());
					// Rows are cleared before the null check, so a failed search leaves an empty
					// table.
					model.setRowCount(0);
					if (list == null) {
						return;
					}
					for (Object row : list) {
						model.addRow(((List) row).toArray());
					}
					if (list.isEmpty()) {
						showMessage(dialog, "W00100");
					} else {
						// The first row is preselected so that OK works without clicking a row.
						table.setRowSelectionInterval(0, 0);
					}
				} catch (IOException ex) {
					errorHandler(dialog, ex);
				}
			}
		});
		TButton ok = new TButton();
		ok.setLangMessageID("C01019");
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				settle.run();
			}
		});
		TButton cancel = new TButton();
		cancel.setLangMessageID("C01747");
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					settle.run();
				}
			}
		});
		javax.swing.JPanel conditions = new javax.swing.JPanel(new FlowLayout(FlowLayout.LEFT));
		conditions.add(code);
		conditions.add(nameS);
		conditions.add(nameK);
		conditions.add(search);
		javax.swing.JPanel buttons = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(conditions, BorderLayout.NORTH);
		dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(640, 420);
		dialog.setLocationRelativeTo(parent);
		// For a modal dialog this call blocks until settle or Cancel hides it; only then is the
		// result read.
		dialog.setVisible(true);
		dialog.dispose();
		if (selected.containsKey("code")) {
			String chosen = String.valueOf(selected.get("code"));
			// The comparison is with the field's current value, not lastCode, so choosing the code
			// already shown fires no codeChanged.
			boolean changed = !chosen.equals(Util.avoidNull(field.getValue()).trim());
			field.setValue(chosen);
			field.setNoticeValue(selected.get("name") == null ? "" : String.valueOf(selected.get("name")));
			// Setting the snapshot to the chosen code stops the next refreshName from reporting
			// this code again as a change.
			lastCode = chosen;
			if (changed) {
				listener.codeChanged();
			}
			// goodCodeInputted fires on every selection, even an unchanged one. Focus then moves
			// to pairField when one was given, or back to this field.
			listener.goodCodeInputted();
			(pairField != null ? pairField : field).getField().requestFocus();
		}
	}
}
