/*
 * Modal reference list for a master field. The user enters code, name or search-name filters, and
 * search asks the controller for matching rows and shows them in a three-column table. settle
 * keeps the current row and hides the dialog. The caller reads getSelected afterwards; it is null
 * unless settle has accepted a row. The settle button is enabled only while the last successful
 * search returned rows.
 */
package jp.co.zaltefen.trans.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.bizui.ctrl.TMasterFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * マスタの参照一覧. コード・名称で検索し、選んだ1件を返す.
 */
public class TMasterRefDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	private final TMasterFieldCtrl ctrl;

	/** 検索結果 */
	private List<List<?>> rows;

	/** 選んだ1件 */
	private List<?> selected;

	/** コード */
	final TLabelField txtCode = new TLabelField();

	/** 名称 */
	final TLabelField txtName = new TLabelField();

	/** 検索名称 */
	final TLabelField txtNameK = new TLabelField();

	/** 一覧 */
	final TTable ss = new TTable();

	/** 確定 */
	final TButton btnSettle = new TButton();

	/**
	 * @param field フィールド
	 * @param ctrl コントローラ
	 */
	public TMasterRefDialog(TMasterField field, TMasterFieldCtrl ctrl) {
		// Modal, owned by the nearest frame; if the field's nearest window is a dialog, the owner
		// is null.
		super(ownerFrame(field), true);
		this.ctrl = ctrl;
		setLangMessageID(field.getLangMessageID());
		TPanel body = new TPanel();
		body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
		txtCode.setLangMessageID("C00174");
		// The code filter takes the same maximum length as the field's code entry, so no longer
		// code can be typed.
		txtCode.setMaxLength(field.getField().getMaxLength());
		txtCode.setImeMode(false);
		txtName.setLangMessageID("C00548");
		txtNameK.setLangMessageID("C00160");
		// Tab numbers run 1 to 3 for the filters, 4 for search, 5 for the table, 6 for settle and
		// 7 for cancel.
		txtCode.setTabControlNo(1);
		txtName.setTabControlNo(2);
		txtNameK.setTabControlNo(3);
		TButton btnSearch = new TButton();
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setTabControlNo(4);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setTabControlNo(6);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				settle();
			}
		});
		TButton btnCancel = new TButton();
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setForClose(true);
		btnCancel.setTabControlNo(7);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		TPanel buttons = new TPanel(new FlowLayout());
		buttons.add(btnSearch);
		buttons.add(btnSettle);
		buttons.add(btnCancel);
		body.add(buttons);
		body.add(txtCode);
		body.add(txtName);
		body.add(txtNameK);
		ss.setColumnTitleMessageID(new String[] { "C00174", "C00548", "C00160" });
		ss.initSpreadSheet(new String[] { "C00174", "C00548", "C00160" }, new int[] { 12, 25, 25 });
		ss.setTabControlNo(5);
		ss.setEnterToButton(true);
		ss.addSpreadSheetSelectChange(btnSettle);
		TGuiUtil.setComponentSize(ss, new Dimension(520, 260));
		body.add(ss);
		getContentPane().add(body);
		// Settle starts disabled because there are no rows until the first search.
		btnSettle.setEnabled(false);
		pack();
		initDialog();
	}

	private static Frame ownerFrame(Component comp) {
		// A dialog or no owner window yields null.
		Component c = TGuiUtil.getParentFrameOrDialog2(comp);
		return c instanceof Frame ? (Frame) c : null;
	}

	/**
	 * 検索して一覧を出す.
	 */
	void search() {
		try {
			// If the search throws, the error handler reports it, and the previous rows and table
			// stay as they were.
			rows = ctrl.search(txtCode.getValue(), txtName.getValue(), txtNameK.getValue());
		} catch (Exception e) {
			ctrl.errorHandler(this, e);
			return;
		}
		JCVectorDataSource ds = new JCVectorDataSource();
		// The data source is sized at three columns by the row count; the cells come from the
		// controller's conversion of the same rows.
		ds.setNumColumns(3);
		ds.setNumRows(rows.size());
		ds.setCells(ctrl.toCells(rows));
		ss.setDataSource(ds);
		// An empty result disables settle, shows a notice and leaves nothing selected.
		btnSettle.setEnabled(!rows.isEmpty());
		if (rows.isEmpty()) {
			ctrl.showMessage(this, "W00100");
			return;
		}
		// Selects and focuses the first row so that settle can act on it without a click.
		ss.setRowSelection(0, 0);
		ss.setCurrentCell(0, 0);
	}

	/**
	 * 選んだ行で閉じる.
	 */
	void settle() {
		int row = ss.getCurrentRow();
		// Ignores settle before any search, or when no row is current. The index is checked
		// against the rows list that the table was built from.
		if (rows == null || row < 0 || row >= rows.size()) {
			return;
		}
		// The row list is kept as returned by the controller, without a copy.
		selected = rows.get(row);
		setVisible(false);
	}

	/**
	 * @return 選んだ1件(取消はnull)
	 */
	public List<?> getSelected() {
		return selected;
	}
}
