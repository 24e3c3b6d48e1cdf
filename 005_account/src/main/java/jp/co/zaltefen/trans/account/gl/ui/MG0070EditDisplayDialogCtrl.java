/*
 * Drives an edit dialog for one master record that links an item code to a summary item code under
 * an item-system code, with a public name, output order, visibility and a date range. The
 * constructor builds the dialog, seeds the dates and keeps the mode. checkDialog, called from
 * disposeDialog, validates the inputs in a fixed order and stops at the first failure. setValues
 * and getDataList move the record between a Map and the widgets. Each server call fills the
 * base-class send buffer with addSendValues, calls request, then reads getResult, so these three
 * steps must stay together and in that order.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 科目集約マスタ編集ダイアログのコントローラ
 */
public class MG0070EditDisplayDialogCtrl extends TAppletClientBase {
    
	/** ダイアログ */
	private MG0070EditDisplayDialog dialog;
    
	/** 会社情報取得用サーブレット名 */
    private static final String Item_SERVLET = "REFDialogServlet";
    
	/**
	 * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#getServletName()
	 */
    @Override
	protected String getServletName() {
        // Every name lookup and key check in this controller posts here; only getItem uses
        // Item_SERVLET instead.
        return "MG0070ItemSummaryMasterServlet";
}
    
    /** 更新モード */
    private int modeFlg = 0;

	
    /** 勘定科目セットの勘定科目名称 */
    protected String kmkName;
    
    /**
     * 
     * @param parent
     * @param modeFlg
     * @param titleid
     */
    public MG0070EditDisplayDialogCtrl(Frame parent, int modeFlg, String titleid){
       	
        // The dialog receives this controller, so it must be built before any other member touches
        // dialog.
        dialog = new MG0070EditDisplayDialog(parent,true,this);
        
        // The title text is resolved through getWord, and the raw id is also handed to the dialog.
        dialog.setTitle(getWord(titleid));
        dialog.setLangMessageID(titleid);

        //　開始日　初期値(1900/01/01)
        dialog.dtBeginDate.setValue(DateUtil.getDate(1900,1,1));
        // 終了日　初期値(2099/12/31)
        dialog.dtEndDate.setValue(DateUtil.getDate(2099,12,31));
         
        // 更新モードの保持
        this.modeFlg = modeFlg;

        // フォーカス初期化処理
        dialog.initFocus(modeFlg);        
    }
    
    /**
     * ダイアログ表示
     */
    protected void show(){
        // Shows the dialog; disposeDialog decides when it closes again.
        dialog.setVisible(true);
    }
    
    /**
     * ダイアログを閉じる
     */
    protected void disposeDialog(){
        // When the user confirmed, the dialog stays visible if validation fails, and isSettle is
        // reset so the caller's isSettle() reads false; cancelling always just hides it.
        if (dialog.isSettle) {
            if (!checkDialog()) {
                dialog.isSettle = false;
                return;
            }
            dialog.setVisible(false);
        }else{
            dialog.setVisible(false);
        }
    }
    
    /**
     * 確定フラグの取得
     * @return isSettle
     */
	protected boolean isSettle(){
		// Reads the flag straight from the dialog, so validation failures that reset it are
		// reflected here.
		return dialog.isSettle;
	}
    
    /**
	 * 入力情報チェック処理
	 * @return true:チェック結果OK
	 */
	protected boolean checkDialog(){
		
		// getItem makes a server round trip on every check; its "kmkName" entry is the label used
		// in the item-code messages below.
		Map itemInfo = this.getItem();

        // 科目体系コード 入力チェック
        if(Util.isNullOrEmpty(dialog.ctrlItemSystem.getValue())){
            super.showMessage(dialog,"I00002",new Object[]{("C00609")});
            dialog.ctrlItemSystem.requestTextFocus();
            // Boolean.FALSE is unboxed to the primitive false that the method returns.
            return Boolean.FALSE;
        }
        
        // 科目体系コード 存在チェック
        if(! getKmtName(dialog.ctrlItemSystem)){
            // getKmtName has already shown its own error and cleared the field when it returns
            // false.
            return Boolean.FALSE;
        }

        // 勘定科目コード 入力チェック
        if(Util.isNullOrEmpty(dialog.ctrlItemCode.getValue())){
            super.showMessage(dialog,"I00002",new Object[]{String.valueOf(itemInfo.get("kmkName"))});
            dialog.ctrlItemCode.requestTextFocus();
            return Boolean.FALSE;
        }
        
        // 勘定科目コード 存在チェック
        if(! getKmkName(dialog.ctrlItemCode)){
            return Boolean.FALSE;
        }
        
        // 公示科目名称 入力チェック
        if(Util.isNullOrEmpty(dialog.ctrlPublicityItemName.getValue())){
            super.showMessage(dialog,"I00002",new Object[]{("C00624")});
            dialog.ctrlPublicityItemName.requestTextFocus();
            return Boolean.FALSE;
        }
        
        // 集約科目コード 存在チェック
        if(! getKmkName(dialog.ctrlSummaryItem)){
            return Boolean.FALSE;
        }
        
        // 勘定科目コード = 集約科目コード チェック
        if(dialog.ctrlItemCode.getValue().equals(dialog.ctrlSummaryItem.getValue())){
            super.showMessage(dialog,"W00118",new Object[]{String.valueOf(itemInfo.get("kmkName")),("C01609")});
            dialog.ctrlSummaryItem.requestTextFocus();
            return Boolean.FALSE;
        }
        
        // 出力順 入力チェック
        if (Util.isNullOrEmpty(dialog.numItemOutputOrder.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { ("C00626") });
            dialog.numItemOutputOrder.requestTextFocus();
            return Boolean.FALSE;
        }
        
        // 出力順 数値チェック
        // 文字列整形
        String numItemOutputOrder = dialog.numItemOutputOrder.getValue();
        // Grouping commas are removed before parsing, so "1,234" becomes "1234".
        numItemOutputOrder = numItemOutputOrder.replaceAll(",","");
        
        // The allowed range is 0 to 9999999999 inclusive, which is at most ten digits.
        long lMax = 9999999999L;
        long outputOrder = Long.parseLong(numItemOutputOrder);
        if (outputOrder < 0 || outputOrder > lMax) {
            super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999" });
            dialog.numItemOutputOrder.requestTextFocus();
            return Boolean.FALSE;
        }
        
        // 開始日  必須入力チェック
        if (dialog.dtBeginDate.getValue() == null) {
            super.showMessage(dialog, "W00034", new Object[] { ("C00055") });
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        // 終了日  必須入力チェック
        if (dialog.dtEndDate.getValue() == null) {
            super.showMessage(dialog, "W00034", new Object[] { ("C00261") });
            dialog.dtEndDate.requestTextFocus();
            return false;
        }
        
        // 開始日と終了日の前後関係
        if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
            && !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {

            super.showMessage(dialog, "W00035", new Object[] {});
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }
        
        // 追加時の重複チェック
		if (this.modeFlg == 1 ||this.modeFlg == 3) {
			try {
				addSendValues("flag","findKey");
				addSendValues("kaiCode", this.getLoginUserCompanyCode());
				addSendValues("itemSystemCode",Util.avoidNull(dialog.ctrlItemSystem.getValue()));
				addSendValues("itemCode", Util.avoidNull(dialog.ctrlItemCode.getValue()));
				
				if (this.request(getServletName())) {
					Map map = getResult();
					if("true".equals(map.get("flag"))){
						super.showMessage(dialog,"I00006",new Object[]{});
						dialog.ctrlItemSystem.transferFocus();
						return Boolean.FALSE;
					}
				}
			} catch (IOException e) {
				// After an IOException the error is shown and the later checks still run.
				errorHandler(dialog,e,"E00009",new Object[]{});
			}
		}
		
		// 更新時の存在チェック
		if (this.modeFlg == 2) {
			try {
				addSendValues("flag","findKey");
				addSendValues("kaiCode", this.getLoginUserCompanyCode());
				addSendValues("itemSystemCode", Util.avoidNull(dialog.ctrlItemSystem.getValue()));
				addSendValues("itemCode", Util.avoidNull(dialog.ctrlItemCode.getValue()));
				
				if (this.request(getServletName())) {
					Map map = getResult();
					if ("false".equals(map.get("flag"))) {
						super.showMessage(dialog,"W00081",new Object[]{});
						dialog.ctrlItemSystem.transferFocus();
						return Boolean.FALSE;
					}
				}
			} catch (IOException e) {
				errorHandler(dialog,e,"E00009",new Object[]{});
			}
		}
        
        return Boolean.TRUE;
	}


	/** オブジェクトにセッティングメソッド */
	protected void setValues(Map dataList){
		
        // Each code is set first and then looked up, so its notice label shows the matching name.
        dialog.ctrlItemSystem.setValue(
            (String)dataList.get("itemSystemCode"));
        this.getKmtName(dialog.ctrlItemSystem);
        
        dialog.ctrlItemCode.setValue(
            (String)dataList.get("itemCode"));
        this.getKmkName(dialog.ctrlItemCode);
        
        dialog.ctrlPublicityItemName.setValue(
        		(String)dataList.get("publicityItemName"));

		dialog.ctrlSummaryItem.setValue(
				(String)dataList.get("summaryCoItemCode"));
		this.getKmkName(dialog.ctrlSummaryItem);
        
        // itemOutputOrder must be a non-null String here; commas are stripped the same way as in
        // checkDialog.
        String numItemOutputOrder = (String)dataList.get("itemOutputOrder");
        dialog.numItemOutputOrder.setValue(numItemOutputOrder.replaceAll(",",""));
        
        // displayDivision is parsed as an integer, turned into a boolean, and selects exactly one
        // of the two radio buttons.
        boolean boo = BooleanUtil.toBoolean(Integer.parseInt((String)dataList.get("displayDivision")));
		dialog.rdoNotVisible.setSelected(!boo);
		dialog.rdoVisible	.setSelected(boo);
		
		// 開始日セット
		dialog.dtBeginDate.setValue((Date)dataList.get("strDate"));
		// 終了日セット
		dialog.dtEndDate.setValue((Date)dataList.get("endDate"));
		
		// 修正の場合
		dialog.ctrlItemSystem.getButton().setEnabled(!"update".equals(dataList.get("flag")));
		dialog.ctrlItemSystem.getField().setEditable(!"update".equals(dataList.get("flag")));
		dialog.ctrlItemCode.getButton().setEnabled(!"update".equals(dataList.get("flag")));
		dialog.ctrlItemCode.getField().setEditable(!"update".equals(dataList.get("flag")));
		
	}
	
	/** オブジェクトにゲットメソッド */
	protected Map getDataList(){

		// The TreeMap keeps its keys sorted; the values are taken from the widgets as they stand.
		Map<String, Object> dataMap = new TreeMap<String, Object>();
		
		dataMap.put("itemSystemCode", dialog.ctrlItemSystem.getValue());
		dataMap.put("itemCode",dialog.ctrlItemCode.getValue());
		dataMap.put("publicityItemName",dialog.ctrlPublicityItemName.getValue());
		dataMap.put("summaryCoItemCode",dialog.ctrlSummaryItem.getValue());

        String numItemOutputOrder = dialog.numItemOutputOrder.getValue().replaceAll(",","");
		// Parsing and re-formatting normalizes the number, so "0,012" is stored as "12".
		dataMap.put("itemOutputOrder",String.valueOf(Long.parseLong(numItemOutputOrder)));
		// Only rdoVisible is read; the converted boolean is stored as a numeric string.
		dataMap.put("displayDivision", String.valueOf(BooleanUtil.toInt(dialog.rdoVisible.isSelected())));
		dataMap.put("strDate", dialog.dtBeginDate.getValue());
		dataMap.put("endDate", dialog.dtEndDate.getValue());
		
		return dataMap;
	}
	
    /** FIELDのゲットメソッド */
    protected Boolean getKmkName(TButtonField bfield){
        
        // Looks up the name for an item code and writes it into the field's notice label; returns
        // false only when the server request reports failure.
        try {
            String code = bfield.getValue();
            
                        
            // An empty code clears the label and counts as valid.
            if(Util.isNullOrEmpty(code)){
                bfield.setNoticeValue("");
            
            }else{
            	addSendValues("flag","findKmkName");
				addSendValues("kaiCode", this.getLoginUserCompanyCode());
				addSendValues("itemCode",code);

				boolean success = this.request(getServletName());

				if (!success) {
					Map itemInfo = this.getItem();
					super.showMessage(dialog,"W00081",new Object[]{String.valueOf(itemInfo.get("kmkName"))});
					bfield.clearOldText();
					bfield.requestTextFocus();
					bfield.setNoticeValue("");
					// Clearing isSettle keeps a confirmed dialog from being treated as settled
					// after a failed lookup.
					dialog.isSettle = Boolean.FALSE;
					return Boolean.FALSE;
				}else{
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("kmkName")));
				}
            
        }
        }catch(IOException e){
            // On an IOException the error is shown but TRUE is still returned.
            errorHandler(dialog,e,"E00009",new Object[]{});
        }
        
        return Boolean.TRUE;
    }
    
    /** FIELDのゲットメソッド */
    protected Boolean getSumName(TButtonField bfield){
        
        // Works like getKmkName but shows the fixed label "C00625" on failure instead of calling
        // getItem.
        try {
            String code = bfield.getValue();
            
                        
            if(Util.isNullOrEmpty(code)){
                bfield.setNoticeValue("");
            
		    }else{
            	addSendValues("flag","findKmkName");
				addSendValues("kaiCode", this.getLoginUserCompanyCode());
				addSendValues("itemCode",code);

				boolean success = this.request(getServletName());

				if (!success) {
					super.showMessage(dialog,"W00081",new Object[]{"C00625"});
					bfield.clearOldText();
					bfield.requestTextFocus();
					bfield.setNoticeValue("");
					dialog.isSettle = Boolean.FALSE;
					return Boolean.FALSE;
				}else{
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("kmkName")));
				}
            
        }
        }catch(IOException e){
            errorHandler(dialog,e,"E00009",new Object[]{});
        }
        
        return Boolean.TRUE;
    }
  
    /** FIELDのゲットメソッド */
    protected Boolean getKmtName(TButtonField bfield){
        
        // Looks up an item-system code with "findKmtName" and shows the returned "kmtName"; on
        // failure it uses errorHandler(dialog) rather than a message id.
        try {
            String code = bfield.getValue();
            
            if(Util.isNullOrEmpty(code)){
                bfield.setNoticeValue("");
            
		    }else{
		    	addSendValues("flag","findKmtName");
				addSendValues("kaiCode", this.getLoginUserCompanyCode());
				addSendValues("itemSystemCode",code);
		
				boolean success = this.request(getServletName());

				if (!success) {
					errorHandler(dialog);
					bfield.clearOldText();
					bfield.requestTextFocus();
					bfield.setNoticeValue("");
					dialog.isSettle = false;
					return false;
				}else{
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("kmtName")));
				}
            
        }
        }catch(IOException e){
            errorHandler(dialog,e,"E00009",new Object[]{});
        }
        
        return Boolean.TRUE;
    }
    
    /**
     * Opens a reference dialog over the item master. When the field already holds a code, that
     * code is searched first.
     */
    protected void itemSearch(TButtonField bfield){
        
        try {
            
            REFDialogCtrl refDialog = new REFDialogCtrl(dialog, REFDialogCtrl.KMK_MST);
            refDialog.setKaiCode(this.getLoginUserCompanyCode());
            
            if(! Util.isNullOrEmpty(bfield.getValue())){
                refDialog.setCode(String.valueOf(bfield.getValue()));
                refDialog.searchData(false);
            }
            
            refDialog.show();
            // On confirmation, info[0] becomes the field's code and info[1] its notice name; focus
            // returns to the field either way.
            if(refDialog.isSettle()){
                String[] info = refDialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                bfield.requestTextFocus();
            }else{
                bfield.requestTextFocus();
            }
                        
        }catch(Exception e){
            this.errorHandler(dialog,e,"E00009",new Object[]{});
        }        
    }
    
    /**
     * Does the same as itemSearch but over the item-system master list.
     */
    protected void itemSystemSearch(TButtonField bfield){
        
        try {
            
            REFDialogCtrl refDialog = new REFDialogCtrl(dialog, REFDialogCtrl.KMK_TK_MST);
            refDialog.setKaiCode(this.getLoginUserCompanyCode());
            
            if(! Util.isNullOrEmpty(bfield.getValue())){
                refDialog.setCode(String.valueOf(bfield.getValue()));
                refDialog.searchData(false);
            }
            
            refDialog.show();
            if(refDialog.isSettle()){
                String[] info = refDialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                bfield.requestTextFocus();
            }else{
                bfield.requestTextFocus();
            }
                        
        }catch(Exception e){
            this.errorHandler(dialog,e,"E00009",new Object[]{});
        }        
    }
    
    /**
     * 会社情報の取得
     */
    protected Map getItem() {
        // Sends FLAG and KAI_CODE for the login company to the reference servlet. getResult is
        // returned even when the request failed or threw.
        String kaiCode = super.getLoginUserCompanyCode();

        addSendValues("FLAG", "CMP_MST");
        addSendValues("KAI_CODE", kaiCode);

        try {
            this.request(Item_SERVLET);

        } catch (IOException ex) {
            super.errorHandler(dialog, ex, "E00009", new Object[] {});
        }
        return super.getResult();
    }
}
