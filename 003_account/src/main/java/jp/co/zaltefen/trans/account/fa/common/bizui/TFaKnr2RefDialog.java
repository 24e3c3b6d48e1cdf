/*
 * Lists item-2 master records in a three-column table for selection. The dialog title and each
 * column title take the item-2 name from the controller's control information.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr2ReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 管理マスタ選択画面
 */
public class TFaKnr2RefDialog extends TRefDialog {

	private static final long serialVersionUID = -9102735750966785412L;

	/** 入力条件列挙。順番はss順に対応すること */
	public enum SC {
		/** コード */
		knrCode,
		/** 略称 */
		knrNames,
		/** 正式名称 */
		knrNamek,
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public TFaKnr2RefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public TFaKnr2RefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}
	
	/**
	 * 独自に初期化
	 */
	@Override
	public void initComponents() {
		
		super.initComponent();
		
		// Search inputs are capped at 10 characters for the code, 20 for the short name and 40 for
		// the formal name. The code limit equals the 10 set on TFaKnr2ReferField.
		txtCode.setMaxLength(10);
		txtNames.setMaxLength(20);
		txtNamek.setMaxLength(40);

		// The cast requires the dialog to be built with a TFaKnr2ReferFieldCtrl; any other
		// TRefDialogCtrl throws ClassCastException here.
		String caption = ((TFaKnr2ReferFieldCtrl) ctrl).getFaControll().getKNR_NAME_2();

		setTitle(caption + "マスタ一覧");
	}
	
	/**
	 * スプレッドシートのカラムを初期化
	 */
	@Override
	public void initSpreadSheet(){	
		
		String caption = ((TFaKnr2ReferFieldCtrl) ctrl).getFaControll().getKNR_NAME_2();
		
		// カラムタイトル
		String[] ssColumnTitle = { 
				caption + getWord("C00174"),
				caption + getWord("C00548"),
				caption + getWord("C00160"),
		};
		
		// カラム幅
		int[] columnWidths = {
				10,
				12,
				23,
		};
		
		// 表内
		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1);

		// 表の設定
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		// The column count comes from SC, which has three values and must stay equal to the three
		// titles and widths above. The table starts with zero rows.
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}

}
