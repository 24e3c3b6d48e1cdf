/*
 * Runs an edit dialog for one segment-division-3 master record. The constructor builds and sizes
 * the dialog, picks update or insert mode from the title ID, and labels the fields. setValues
 * fills the fields from a map, and getDataList reads them back under the same keys. disposeDialog
 * hides the dialog, but when the settle flag is set it runs checkDialog first. checkDialog checks
 * required fields and the date order, and in insert mode it also asks the servlet through
 * checkCode whether the code already exists. isUpdate is set once in the constructor and read by
 * setValues and checkDialog.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>[機  能] セグメント区分3マスタ編集ダイアログコントロール
 */
public class MPC0120SegmentDivision3MasterEditDialogCtrl extends
    PanelAndDialogCtrlBase {

    /** ダイアログ */
    private MPC0120SegmentDivision3MasterEditDialog dialog;
    
        /**
         * Servlet that checkCode sends its duplicate-code lookup to.
         */
        private static final String TARGET_SERVLET = "MPC0120SegmentDivision3MasterServlet";
        
     /** 更新モードフラグ */
    private boolean isUpdate;

    /**
     * コンストラクタ
     * @param parent 親フレーム
     * @param titleID 処理の種類を表す文字列(C00977:更新)
     */
    public MPC0120SegmentDivision3MasterEditDialogCtrl(Frame parent, String titleID) {
        dialog = new MPC0120SegmentDivision3MasterEditDialog(parent, true, this, titleID);
        //ダイアログサイズの設定
        dialog.setSize(615, 245);
        // Only the title ID "C00977" selects update mode. Any other ID, including null, selects
        // insert mode, because equals is called on the literal.
        isUpdate = "C00977".equals(titleID);

        // init touches the dialog's controls, so it must run after the dialog is created above.
        init();
    }

    /**
     * ダイアログ表示
     */
    void show() {
        dialog.setVisible(true);

    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {

    	//反映ボタン押した場合
		if (dialog.isSettle) {

			// When the settle flag is set, the dialog stays visible after a failed check so the
			// user can correct input. The other path hides it without checking.
			if (checkDialog()) {
               dialog.setVisible(false);
				}

		} else {
				dialog.setVisible(false);
		}
    }

    /**
     * 反映ボタン押下されたか
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 入力項目チェック
     * @return 正常時にtrue
     */
    boolean checkDialog(){

        try {
            // The checks run in order. The first failure shows one message, focuses its field and
            // returns false, so each attempt reports a single problem.
            if (Util.isNullOrEmpty(dialog.ctrlSegment3Code.getValue())) {
                showMessage(

                	dialog,
					"I00002",
					new Object[] { dialog.ctrlSegment3Code.getLabel().getText() });
                	dialog.ctrlSegment3Code.requestTextFocus();

                return false;
            }

            if (Util.isNullOrEmpty(dialog.ctrlSegment3Name.getValue())) {

            	showMessage(

            		dialog,
					"I00002",
                    new Object[] { dialog.ctrlSegment3Name.getLabel().getText() });
                    dialog.ctrlSegment3Name.requestTextFocus();
                return false;
             }

             if (Util.isNullOrEmpty(dialog.ctrlSegment3AbbreviationName.getValue())) {
                   showMessage(dialog,"I00002",

                   new Object[] { dialog.ctrlSegment3AbbreviationName.getLabel().getText() });
                   dialog.ctrlSegment3AbbreviationName.requestTextFocus();
                   return false;
             }

           if (Util.isNullOrEmpty(dialog.ctrlSegment3NameForSearch.getValue())) {
               showMessage(

        		   dialog,
                   "I00002",
                   new Object[] { dialog.ctrlSegment3NameForSearch.getLabel().getText() });
                   dialog.ctrlSegment3NameForSearch.requestTextFocus();
               return false;
           }

           //開始日
           if (Util.isNullOrEmpty( dialog.dtBeginDate.getValue())) {
               // The date checks pass word IDs as message arguments, where the text-field checks
               // pass label text.
               super.showMessage(dialog,"W00034", new Object[] { "C00055" });
                dialog.dtBeginDate.requestTextFocus();
                return false;
                }


          //終了日
          if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
               super.showMessage(dialog,"W00034", new Object[] { "C00261" });
               dialog.dtEndDate.requestTextFocus();
               return false;
           }
       //開始日・終了日
         if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) &&
            !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            	if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
                 	 super.showMessage(dialog,"W00035", new Object[] { "" });
                	dialog.dtBeginDate.requestTextFocus();
                  return false;
                 }
        	}
        //重複チェック
          if(isUpdate){
          	 return true;
          }
          // A true result means the servlet returned at least one record with this code.
          if (checkCode(dialog.ctrlSegment3Code.getValue())){
             showMessage(dialog,"W00005", new Object[] { dialog.ctrlSegment3Code.getLabel().getText() });
             dialog.ctrlSegment3Code.requestTextFocus();
                 return false;
          }
        return true;
        } catch (IOException e) {
            // An IOException from checkCode is reported and counts as a failed check, so a settled
            // dialog stays open.
            errorHandler(dialog);
            return false;
        }
    }


    /**
     * 画面を設定する
     */
    void init() {

    	// A list-panel controller is created here only for its companyControl() prefix, which
    	// starts each label.
    	MPC0120SegmentDivision3MasterListPanelCtrl ctrl = new MPC0120SegmentDivision3MasterListPanelCtrl();
                  //　ラベルの設定
           dialog.ctrlSegment3Code.getLabel().setText(ctrl.companyControl() + getWord("C00174"));
           dialog.ctrlSegment3Name.getLabel().setText(ctrl.companyControl() + getWord("C00518"));
           dialog.ctrlSegment3AbbreviationName.getLabel().setText(ctrl.companyControl() + getWord("C00548"));
           dialog.ctrlSegment3NameForSearch.getLabel().setText(ctrl.companyControl() + getWord("C00160"));

	   // Closing the window takes the same path as pressing the return button.
	   dialog.addWindowListener(new WindowAdapter() {

	            @Override
	            public void windowClosing(WindowEvent ev) {
	                dialog.btnReturn.doClick();
	            }
	   });

        //サイズ変更不可
        dialog.setResizable(false);
        // 初期フォーカス
        dialog.ctrlSegment3Code.requestTextFocus();

    }

    /**
     * ダイアログに値をセットする
     * @param map データ格納MAP
     */
    void setValues(Map map) {
        // The keys must match those in getDataList. A value of another type makes the cast throw
        // ClassCastException, and a missing key sets the field to null.
        dialog.ctrlSegment3Code.setValue((String) map.get("knrCode"));
        dialog.ctrlSegment3Name.setValue((String) map.get("knrName"));
        dialog.ctrlSegment3AbbreviationName.setValue((String) map.get("knrName_S"));
        dialog.ctrlSegment3NameForSearch.setValue((String) map.get("knrName_K"));
        dialog.dtBeginDate.setValue((Date) map.get("strDate"));
        dialog.dtEndDate.setValue((Date) map.get("endDate"));

    	// In update mode the code field cannot be edited, so focus starts on the name.
    	if(isUpdate){
    		dialog.ctrlSegment3Name.requestTextFocus();
    	}
    	dialog.ctrlSegment3Code.setEditable(!isUpdate);
   }

    /**
     * ダイアログから値を取得
     * @return データ格納MAPを返す
     */
    Map getDataList() {
        // These are the same six keys that setValues reads, so a map can round-trip through the
        // dialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("knrCode", dialog.ctrlSegment3Code.getValue());
        map.put("knrName", dialog.ctrlSegment3Name.getValue());
        map.put("knrName_S", dialog.ctrlSegment3AbbreviationName.getValue());
        map.put("knrName_K", dialog.ctrlSegment3NameForSearch.getValue());
        map.put("strDate", dialog.dtBeginDate.getValue());
        map.put("endDate", dialog.dtEndDate.getValue());
        return map;
    }


     /**
     * 重複チェック
     * @param  code 挿入されたコード
     * @return true:コードあり(重複) false:コードなし
     * @throws IOException
     */
    boolean checkCode( final String code ) throws IOException {

      // An empty code is reported as not duplicate without sending a request.
      if (Util.isNullOrEmpty(code)) {
           return false;
         }

           //用パラメータをセットする
         super.addSendValues("flag", "checkcode");
         super.addSendValues("kaiCode",super.getLoginUserCompanyCode());
         super.addSendValues("knrCode", code );


         // A failed request is reported through errorHandler, and the method then returns false
         // (no duplicate).
         if (!super.request(TARGET_SERVLET)) {
               errorHandler(dialog);
             return false;
          }

          List result = super.getResultList();

          // Any returned row counts as a duplicate. For example, one row gives true and zero rows
          // give false.
          if (result.size() > 0) {
             return true;
          }
        return false;
    }
 
 }
