/*
 * Creates journal entries for a batch of slips and lists the slips that can be journalized.
 * insertJournal handles each slip in turn: it runs the journal-making procedure through
 * IF_SWK_DATDao, may run a second procedure through IF_SWK_DAT_SPDao, and then compares the credit
 * and debit totals. The first failure throws TException and stops the batch. getAutoMakingList
 * turns the request map into query arguments for TransactionApproveDao.
 */
package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.IF_SWK_DATDao;
import jp.co.zaltefen.trans.agency.hb.dao.IF_SWK_DAT_SPDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionApproveDao;
import jp.co.zaltefen.trans.agency.hb.entity.IF_SWK_DAT;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class JournalizingImpl implements Journalizing {

	 /**
	  * Used only for the second procedure, when a slip's isCon entry is not "0".
	  */
	 private IF_SWK_DAT_SPDao spdao_;

	/** 仕訳データDao */
	private IF_SWK_DATDao ifswkdatDao_;

	/** 仕訳データエンティティ */
	private IF_SWK_DAT iF_SWK_DATentity_;

	/** 自動仕分起票Dao */
	private TransactionApproveDao transactionApproveDao_;

	/** コンストラクター */
    public JournalizingImpl(TransactionApproveDao getInfodao , IF_SWK_DATDao IfswkdatDao, IF_SWK_DAT_SPDao spdao){
    	transactionApproveDao_=getInfodao;
    	ifswkdatDao_=IfswkdatDao;
    	spdao_ = spdao;
    }

    /***********************************************************************************************************************************************************
     * セッター
     *
     * @param 伝票情報エンティティ
     ***********************************************************************************************************************************************************/
    public void setIF_SWK_DATentity(IF_SWK_DAT IF_SWK_DATentity) {
    	// insertJournal overwrites this field with each balance row it reads, so a value set here
    	// does not survive a call.
    	iF_SWK_DATentity_=IF_SWK_DATentity;
    }

    /***********************************************************************************************************************************************************
     * 自動仕訳起票更新処理
     *
     * @Param 検索情報MAP
     ***********************************************************************************************************************************************************/
    @Override
    public void insertJournal(Map parameter) throws TException {
        // denNo, isTrans and isCon are comma-separated lists indexed together by slip position, so
        // denNo and isCon need at least as many entries as isTrans. All three keys and upKbn must
        // be present, and upKbn must parse as a number.
        List<Object> getSelectData = null ;
        //会社コード
        String kaiCode = (String) parameter.get("kaiCode");
        //伝票NO
        String[] denNo = ((String) parameter.get("denNo")).split(",");
        //起票区分
        String[] isTransArray = ((String) parameter.get("isTrans")).split(",");
        //ユーザーID
        String usrID = (String) parameter.get("usrID");
        //プログラムID
        String prgID = (String) parameter.get("prgID");
        //財務連動
        String[] isConArray = ((String) parameter.get("isCon")).split(",");
        //自動仕訳起票区分
        BigDecimal innumKbn = new BigDecimal(0);
        //再作成扱い区分
        BigDecimal innumAgain = new BigDecimal((String) parameter.get("upKbn"));
        //更新日付
        String dbDate=Util.getCurrentDateString();
        //仕訳作成SP用Dto
        IF_SWK_DATDto dto = new IF_SWK_DATDto();
        //SP連動データEntity
        IF_SWK_DATSPDto dtoSP=new IF_SWK_DATSPDto();
        //バランス確認
        BigDecimal creditKin;
        //バランス確認
        BigDecimal debitKin;

        // The two DTOs are reused for every slip; each pass overwrites their input fields before
        // the procedure call.
        for (int i = 0; i < isTransArray.length; i++) {
            // Example: an entry "1" gives kbn 0, while "10" or an empty entry gives 1, since only
            // a length of exactly one counts.
            if (isTransArray[i].length()== 1) {
            	//未反映
            	innumKbn = new BigDecimal(0);
			 } else {
				//反映済み
				innumKbn = new BigDecimal(1);
			 }

            //会社コード
            dto.setInStrCmpCode(kaiCode);
            //伝票番号
            dto.setInStrDenNo(denNo[i]);
            //自動仕訳起票区分
            dto.setInNumKbn(innumKbn);
            //再作成扱い区分
            dto.setInNumAgain(innumAgain);
            //プログラムID
            dto.setInStrPrgID(prgID);

            //ユーザーID
            dto.setInStrUsrID(usrID);
            //更新日付
            dto.setInStrUpdDateg(dbDate);
            // The procedure fills the out fields of dto. Any error code other than "0", null
            // included, throws W00007 and leaves the later slips unprocessed.
            ifswkdatDao_.doTransactionJournalMaking(dto);
            if (!"0".equals(dto.getOutStrErrCode())) {
                throw new TException("W00007", new Object[] { dto.getOutStrErrMsg() });
            }

            // An isCon entry of "0" skips the second procedure; for any other value, a non-empty
            // status from that procedure throws W00007 with its message.
            if(!"0".equals(isConArray[i])){
            	dtoSP.setInStrKaiCode(kaiCode);
            		dtoSP.setInStrDenNo(Util.avoidNull(denNo[i]));
            		spdao_.doIFSWKDAT(dtoSP);

            		if(!Util.isNullOrEmpty(dtoSP.getOutSTATUS())){
            			throw new TException("W00007", new Object[] { dtoSP.getOutMsg() });
            		}
            }

            // 貸方のバランス確認
            getSelectData = ifswkdatDao_.getIF_SWK_DATByBalance(kaiCode, denNo[i],"0" );
            //明細情報情報を設定
            iF_SWK_DATentity_ = (IF_SWK_DAT) getSelectData.get(0);
            // Only the first row of each balance query is read, so each query must return at least
            // one row. Flag "0" gives the credit total and "1" the debit total, and a null SWK_KIN
            // counts as zero.
            if(iF_SWK_DATentity_.getSWK_KIN() != null)
            {
            	creditKin = iF_SWK_DATentity_.getSWK_KIN();
            }
            else
        	{
        		creditKin = BigDecimal.ZERO;
        	}

           // 借方のバランス確認
            getSelectData = ifswkdatDao_.getIF_SWK_DATByBalance(kaiCode, denNo[i],"1" );
            //明細情報情報を設定
            iF_SWK_DATentity_ = (IF_SWK_DAT) getSelectData.get(0);
            if(iF_SWK_DATentity_.getSWK_KIN() != null)
            {
            	debitKin = iF_SWK_DATentity_.getSWK_KIN();
            }
            else
        	{
            	debitKin = BigDecimal.ZERO;
        	}

            // BigDecimal.equals also compares scale. So 1000 against 1000 passes, 1000 against 990
            // throws W00164, and 1000.0 against 1000.00 would throw as well.
            if(! creditKin.equals(debitKin)) {
             	throw new TException("W00164", new Object[] {"C00080","C00068"} );
            }
        }
    }

    /***********************************************************************************************************************************************************
     * 自動仕訳起票データ取得処理
     *
     * @param parameter　検索条件(Map)
     * @return List<Object> 自動仕訳起票データリスト
     ***********************************************************************************************************************************************************/
    @Override
    public List<Object> getAutoMakingList(Map parameter) throws ParseException {
    	//会社コード
    	String kaiCode = (String) parameter.get("kaiCode");
    	//日付開始
    	Date dateFrom = null;
    	//判断処理
    	if(!"".equals(parameter.get("dateFrom"))){
    		// Only an empty string leaves this bound null; dateTo works the same way.
    		dateFrom =DateUtil.toYMDDate((String) parameter.get("dateFrom"));
    	}
    	//日付終了
    	Date dateTo = null;
    	//判断処理
    	if(!"".equals(parameter.get("dateTo"))){
    		dateTo = DateUtil.toYMDDate((String) parameter.get("dateTo"));
    	}
    	//伝票NO開始
    	String denNoFrom = (String) parameter.get("denNoFrom");
    	//伝票NO終了
    	String denNoTo = (String) parameter.get("denNoTo");
    	//事業コード
    	String officeCode = (String) parameter.get("officeCode");
    	//担当者コード
    	String empCode= (String) parameter.get("empCode");
    	//更新区分
    	String upKbn = (String) parameter.get("upKbn");
    	//カンマ区切りのsyuCode
    	String syuCodeArray = (String) parameter.get("syuCode");
    	// Example: "01,02" becomes the array {"01","02"}; the syuCode entry must be present.
    	String[] syuCode = syuCodeArray.split(",");
    	return transactionApproveDao_.getAutoMakingList(
    		kaiCode, dateFrom,dateTo, denNoFrom,denNoTo,officeCode,empCode, upKbn ,syuCode);
	}
}
