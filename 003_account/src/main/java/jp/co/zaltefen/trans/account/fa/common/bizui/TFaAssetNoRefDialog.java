/*
 * Specializes the shared reference dialog for looking up fixed assets. It retitles the dialog,
 * sizes the base dialog's code, sub-number and name inputs, and sets their lengths from the lookup
 * field that owns the controller. It also redefines the grid as four columns matching SC. The
 * controller passed to the constructors must be a TFaAssetNoReferFieldCtrl, because initComponents
 * casts it.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetNoReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 固定資産参照ダイアログ
 */
public class TFaAssetNoRefDialog extends TRefDialog {

	/** SerialVersionUID */
	private static final long serialVersionUID = -5971213163417500903L;

	/**
	 * SC.
	 */
	public enum SC {
		/**
		 * Sets the grid's column count and order: a combined number, the name, then the separate
		 * asset number and sub number.
		 */
		assetNoUnit, assetName, assetNo, assetSubNo
	}

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TFaAssetNoRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		// The base class receives the controller; the overridden initComponents and
		// initSpreadSheet supply this dialog's layout.
		super(parent, modal, ctrl);
	}

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TFaAssetNoRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * ダイアログのコンポーネント初期化処理
	 */
	@Override
	public void initComponents() {

		// Builds the base components first, so that txtCode, txtNames and txtNamek exist before
		// they are resized below.
		super.initComponent();

		setTitle("固定資産一覧");

		TFaAssetNoReferFieldCtrl ctlr = (TFaAssetNoReferFieldCtrl)super.ctrl;
		ctlr.getField().assetNoField.getMaxLength();

		// 資産番号
		txtCode.setMaximumSize(new Dimension(70, 20));
		txtCode.setMinimumSize(new Dimension(70, 20));
		txtCode.setPreferredSize(new Dimension(70, 20));
		// Copies the maximum length from the owning field's asset-number input, so the search box
		// accepts no more characters than that field does.
		txtCode.setMaxLength(((TFaAssetNoReferFieldCtrl) ctrl).getField().assetNoField.getMaxLength());

		// 枝番
		txtNames.setMaximumSize(new Dimension(70, 20));
		txtNames.setMinimumSize(new Dimension(70, 20));
		txtNames.setPreferredSize(new Dimension(70, 20));
		// The base dialog's txtNames is used here for the sub number. Its length comes from the
		// owning field's sub-number input.
		txtNames.setMaxLength(((TFaAssetNoReferFieldCtrl) ctrl).getField().assetSubNoField.getMaxLength());
		txtNames.setImeMode(false);

		// 資産名称
		txtNamek.setMaximumSize(new Dimension(425, 20));
		txtNamek.setMinimumSize(new Dimension(425, 20));
		txtNamek.setPreferredSize(new Dimension(425, 20));
	}

	/**
	 * スプレッドシートを準備。
	 */
	@Override
	public void initSpreadSheet() {

		// Four titles to match the four SC constants. The last two, asset number and sub number,
		// have blank titles and a width of -1.
		String[] ssColumnTitle = new String[] { "資産番号", "資産名称", "", "" };
		int[] columnWidths = new int[] { 11, 35, -1, -1 };

		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(JScrollBar.VERTICAL);

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}
}
