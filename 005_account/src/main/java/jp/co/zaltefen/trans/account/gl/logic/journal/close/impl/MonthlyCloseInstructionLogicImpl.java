package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.MonthlyUpdateCmpMstDao;
import jp.co.zaltefen.trans.account.gl.dao.MonthlyUpdateGlCtlMstDao;
import jp.co.zaltefen.trans.account.gl.dao.MonthlyUpdateSimCtlDao;
import jp.co.zaltefen.trans.account.gl.dao.MonthlyUpdateSwkDtlDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.close.MonthlyCloseInstructionLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * 月次更新 ロジック実装
 */
public class MonthlyCloseInstructionLogicImpl implements MonthlyCloseInstructionLogic {

    /** 会社コード */
    protected String strKaiCode = "";
    /** プログラムＩＤ */
	protected String strPrgId = "";
    /** ユーザＩＤ */
	protected String strUsrId = "";
    /** システム時間 */
	protected Date sysTime = null;
    /** エラーコード */
	protected String strMessageID = "";
	/** 会社期首 */
	protected int nCmpKisyu = 0;
    /** GLコントロールマスタの決算区分 */
	protected int nGlKsdKbn = 0;
    /** GLコントロールマスタの決算入力区分 */
	protected int nKsnNyuKbn = 0;
   	/** 会社マスタＤＡＯ */
	protected MonthlyUpdateCmpMstDao cmpMstDao = null;
    /** GLコントロールマスタＤＡＯ */
	protected MonthlyUpdateGlCtlMstDao glCtlMstDao = null;
    /** 日次データＤＡＯ */
	protected MonthlyUpdateSimCtlDao simCtlDao = null;
    /** 仕訳明細データＤＡＯ */
	protected MonthlyUpdateSwkDtlDao swkDtlDao = null;

    /**
	 * 会社マスタＤＡＯを設定する
	 * 
     * @param cmpMstDao 
	 */
	public void setCmpMstDao(MonthlyUpdateCmpMstDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

    /**
	 * GLコントロールマスタＤＡＯを設定する
	 * 
     * @param glCtlMstDao 
	 */
	public void setGlCtlMstDao(MonthlyUpdateGlCtlMstDao glCtlMstDao) {
		this.glCtlMstDao = glCtlMstDao;
	}

    /**
	 * 日時データＤＡＯを設定する
	 * 
     * @param simCtlDao 
	 */
	public void setSimCtlDao(MonthlyUpdateSimCtlDao simCtlDao) {
		this.simCtlDao = simCtlDao;
	}

    /**
	 * 仕訳明細データＤＡＯを設定する
	 * 
     * @param swkDtlDao 
	 */
	public void setSwkDtlDao(MonthlyUpdateSwkDtlDao swkDtlDao) {
		this.swkDtlDao = swkDtlDao;
	}
	
	
    /**
     * 初期化データ：
     * 
     * @param strKaiCode_ 会社コード
     * @return Map 会社マスタ、GLコントロールマスタ、日次データの初期データ
     *               Map(key) simKsnKbn:実行期
     *                       closeDate:計上日
     * @see MonthlyCloseInstructionLogic#getInitializationData(java.lang.String)
     */
	@Override
	public Map<String,Object> getInitializationData(String strKaiCode_) {

		MonthlyCloseInfo mInfo = null;
		
		// If the company, GL control or daily row is missing, null is returned and no map is
		// built.
		try {
			// 会社マスター条件指定
			CMP_MST entityCmpMst = cmpMstDao.getCmpMstEntity(strKaiCode_);
			if (entityCmpMst == null) {
				return null;
			}
		
			// ＧＬコントロールマスター条件指定
			GL_CTL_MST entityglCtlMst = glCtlMstDao.getGlCtlMstEntity(strKaiCode_);
			if (entityglCtlMst == null) {
				return null;
			}
	
			// 日時データ条件指定（会社コード）
			SIM_CTL entitySimCtl = simCtlDao.getSimCtlEntity(strKaiCode_);
			if (entitySimCtl == null) {
				return null;
			}
	
			// 会社期首
			int nCmpKisyu_ = entityCmpMst.getCMP_KISYU();
			// 決算区分
			int nGlKsdKbn_ = entityglCtlMst.getKSD_KBN();
			// 決算入力区分
			int nKsnNyuKbn_ = entityglCtlMst.getKSN_NYU_KBN();
	
			// 【ＳＴＥＰ－２】について
			// 次回処理時の実行期、計上日を取得する
			mInfo = new MonthlyCloseInfo(
					nCmpKisyu_,
					nGlKsdKbn_,
					nKsnNyuKbn_);
			// 年度
			int nSimNendo = entitySimCtl.getNENDO();
			// 月
			int nSimMon = entitySimCtl.getSIM_MON();
			// 決算区分
			int nSimKsnKbn = entitySimCtl.getKSN_KBN();
			// The next phase and date come from the stored year, month and phase. A displayed
			// phase of 0 is put into the map as an empty string, any other phase as its number.
			mInfo.nextSime(nSimNendo, nSimMon, nSimKsnKbn);
	
			// 初期値セット
			Map<String, Object> mapData = new HashMap<String, Object>();
			// 実行期
			mapData.put("simKsnKbn",
					mInfo.getPhaseDisp() == 0 ? ""
						: Util.avoidNull(Integer.valueOf(mInfo.getPhaseDisp())));
			// 計上日
			mapData.put("closeDate",
					new SimpleDateFormat("yyyy/MM/dd").format(mInfo.getDateDisp()));
			return mapData;
			
		} finally {
			mInfo = null;
		}
	}
	
	/**
	 * 
	 * 画面パラメータゲット：
	 * 
	 * @param compCode 会社コード
	 * @param prgId プログラムID
	 * @param userId ログインユーザID
	 * @param sysDate システム時
	 * @see MonthlyCloseInstructionLogic#gainData(java.lang.String,
	 *      java.lang.String, java.lang.String, java.util.Date)
	 */
	@Override
	public void gainData(String compCode, String prgId, String userId,
			Date sysDate) {
		// These values are kept in fields for the no-argument checkSwkDtlData, checkBatCtlData and
		// getExecutionData. This method or the four-argument checkBatCtlData must run first, or
		// those methods use an empty company code.
		strKaiCode = compCode;
		strPrgId = prgId;
		strUsrId = userId;
		sysTime = sysDate;
	}
	
    /**
     * 月次更新プレチェック：
     * 
     * @return strMessageID : エラーコード
     *         (正常な場合、空文字列が返却される
     *          （月次更新処理時、会社マスタ．会社コード＝仕訳明細データ．会社コード，
     *                          仕訳明細データ．計上日付<=締め日
     *           のデータが存在する場合、"W00201"が返却される。)
     * @see MonthlyCloseInstructionLogic#checkSwkDtlData()
     */
	@Override
	public String checkSwkDtlData() {
		
		MonthlyCloseInfo mInfo = null;
		// データの件数
		int nCountData = 0;
		// 共通マスタの伝票承認フラグ
		int nCmpKShoninFlg = 0;
		// 決算区分
		int nSimKsnKbn = 0;
		
		try {
			// The message field is shared by the instance, so it is reset on every call.
			strMessageID = "";
			
			// 会社マスター条件指定
			CMP_MST entityCmpMst = cmpMstDao.getCmpMstEntity(strKaiCode);
			// With no company row the approval flag stays 0. The whole check is then skipped and
			// an empty string is returned.
			if (entityCmpMst != null) {
				// 伝票承認フラグを取得
				nCmpKShoninFlg = entityCmpMst.getCMP_K_SHONIN_FLG();
				// 会社期首
				nCmpKisyu = entityCmpMst.getCMP_KISYU();
			}
			
			// 伝票承認フラグが1でない場合、処理は行わない。
			if (1 == nCmpKShoninFlg)
			{
				
				// ＧＬコントロールマスター条件指定
				GL_CTL_MST entityglCtlMst = glCtlMstDao.getGlCtlMstEntity(strKaiCode);
				// With no GL row, the GL values from an earlier call on this instance are kept, or
				// 0 on a new one.
				if (entityglCtlMst != null) {	
					// 決算区分
					nGlKsdKbn = entityglCtlMst.getKSD_KBN();
					// 決算入力区分
					nKsnNyuKbn = entityglCtlMst.getKSN_NYU_KBN();
				}
				
				// 日時データ条件指定（会社コード）
				SIM_CTL entitySimCtl = simCtlDao.getSimCtlEntity(strKaiCode);
				if (entitySimCtl != null) {
					// 決算区分
					nSimKsnKbn = entitySimCtl.getKSN_KBN();
				}
				
				// 【ＳＴＥＰ－１】について
				// 次回処理時の実行期、計上日を取得する
				mInfo = new MonthlyCloseInfo(nCmpKisyu, nGlKsdKbn, nKsnNyuKbn);
				
				// 年度
				int nSimNendo = entitySimCtl.getNENDO();
				// 月
				int nSimMon = entitySimCtl.getSIM_MON();
				// 決算区分
				nSimKsnKbn = entitySimCtl.getKSN_KBN();
				
				// Only the next phase is taken from this calculation. The close date used below
				// comes from BizUtil with stage 1, not from the computed date.
				mInfo.nextSime(nSimNendo, nSimMon, nSimKsnKbn);
				
				// 次回処理時の実行期
				int iKsnKbn = mInfo.getPhaseKsnKbn();
				
				// 次回処理時の計上日を取得する
				Date dateEndDay = DateUtil.toYMDDate(BizUtil.getCloseDateForAccountStage(1, strKaiCode));
				
				// When the stored month and phase are both 0, the count uses phase 0 instead of
				// the computed phase.
				if (entitySimCtl.getSIM_MON() == 0 && entitySimCtl.getKSN_KBN() == 0)
					iKsnKbn = 0;
				
				// 仕訳明細から対象データがあるのをチェックする
				nCountData = swkDtlDao.getSwkDtlEntity(strKaiCode, dateEndDay, iKsnKbn);
				
				// Even one journal line found for this company, close date and phase blocks the
				// run with W00201.
				if (nCountData > 0) {
					// W00201 処理を終了する
					strMessageID = "W00201";
				}
			}
			
			return strMessageID;
		} catch (ParseException e) {
			// W00201 処理を終了する
			ServerErrorHandler.handledException(e);
			// If the close date cannot be parsed, the error is reported and the same W00201 is
			// returned, so the caller sees it as data found.
			return "W00201";
		}
	}
	   
	
	
	/**
	 * 締め月かどうかを返す
	 * @param ksnNyuKbn 決算入力区分
	 * @param offsetMonth 会社期首から数えた実行月
	 * @return 実行月が締め月の場合true
	 */
	protected boolean isKessanMonth(int ksnNyuKbn, int offsetMonth) {
		// The months counted from the company start mirror the closingMonths table in
		// MonthlyCloseInfo. Any kind other than 0..2, negative ones included, makes every month a
		// closing month.
		switch (ksnNyuKbn) {
    		case 0:
    			if (offsetMonth == 12) {
					return true;
				}
    			break;
    		case 1:
    			if (offsetMonth == 6) {
					return true;
				}
    			if (offsetMonth == 12) {
					return true;
				}
    			break;
    		case 2:
    			if (offsetMonth == 3) {
					return true;
				}
    			if (offsetMonth == 6) {
					return true;
				}
    			if (offsetMonth == 9) {
					return true;
				}
    			if (offsetMonth == 12) {
					return true;
				}
    			break;
    		default:
    			return true;
		}

		return false;
	}
	
  
    /**
     * 同時処理制御チェック：
     * 
     * @param compCode 会社コード
     * @param prgId プログラムID
     * @param userId ログインユーザID
     * @param sysDate システム時
     * @return strMessageID : エラーコード
     *         (排他制御ロックに失敗した場合、"E00011"が返却される。成功の場
     *		   合空文字列が返却される。　)
     * @see MonthlyCloseInstructionLogic#checkBatCtlData(java.lang.String,
     *      java.lang.String, java.lang.String, java.util.Date)
     */
	@Override
	public String checkBatCtlData(String compCode, String prgId, String userId,
			Date sysDate) {
		// The arguments are stored before the lock attempt, so they stay set even when E00011 is
		// returned.
		strKaiCode = compCode;
		strPrgId = prgId;
		strUsrId = userId;
		sysTime = sysDate;
		
		// 共通（更新）排他制御チェック
		String msgId = "";
		if (!BizUtil.isProgramLockOn(compCode, prgId, userId)) {
			// ロックが失敗する場合「処理異常」メッセージ（E00011）を返却する
			msgId = "E00011";
		}
		return msgId;
	}

    /**
     * 同時処理制御チェック：
     * 
     * @return strMessageID : エラーコード
     *         (排他制御ロックに失敗した場合、"E00011"が返却される。成功の場
     *		   合空文字列が返却される。　)
     * @see MonthlyCloseInstructionLogic#checkBatCtlData()
     */
	@Override
	public String checkBatCtlData() {
		
		// 共通（更新）排他制御チェック
		String msgId = "";
		if (!BizUtil.isProgramLockOn(strKaiCode, strPrgId, strUsrId)) {
			// ロックが失敗する場合「処理異常」メッセージ（E00011）を返却する
			msgId = "E00011";
		}
		return msgId;
	}
	
	/**
	 * 月次更新処理：
	 * 
	 * @return Map 会社マスタ、GLコントロールマスタ、日次データの初期データ
     *             Map(key) simKsnKbn:実行期
     *                     closeDate:計上日
	 * @see MonthlyCloseInstructionLogic#getExecutionData()
	 */
	@Override
	public Map<String, Object> getExecutionData() {
		
		MonthlyCloseInfo mInfo = null;
		// 初期値セット
		Map<String, Object> mapData = new HashMap<String, Object>();
		
		// Missing master rows lead to null at the end of the method, and an exception is reported
		// and also returns null.
		try {
			// 会社マスター条件指定
			CMP_MST entityCmpMst = cmpMstDao.getCmpMstEntity(strKaiCode);
			if (entityCmpMst != null) {
				// ＧＬコントロールマスター条件指定
				GL_CTL_MST entityglCtlMst = glCtlMstDao.getGlCtlMstEntity(strKaiCode);
				if (entityglCtlMst != null) {
					// 日時データ条件指定（会社コード）
					SIM_CTL entitySimCtl = simCtlDao.getSimCtlEntity(strKaiCode);
					if (entitySimCtl != null) {
				
						// 【ＳＴＥＰ－３】について
						// 会社期首
						int nCmpKisyu_ = entityCmpMst.getCMP_KISYU();
						// 決算区分
						int nGlKsdKbn_ = entityglCtlMst.getKSD_KBN();
						// 決算入力区分
						int nKsnNyuKbn_ = entityglCtlMst.getKSN_NYU_KBN();
				
						// 次回処理時の実行期、計上日を取得する
						mInfo = new MonthlyCloseInfo(nCmpKisyu_, nGlKsdKbn_, nKsnNyuKbn_);
				
						// 年度
						int nSimNendo = entitySimCtl.getNENDO();
						// 月
						int nSimMon = entitySimCtl.getSIM_MON();
						// 決算区分
						int nSimKsnKbn = entitySimCtl.getKSN_KBN();
						// The stored state moves forward one step, and the updated row records the
						// next year, month and phase.
						mInfo.nextSime(nSimNendo, nSimMon, nSimKsnKbn);
				
						/*
						 * 日次データの更新
						 */
						
						// 会計開始日
						Date startDay = DateUtil.getDate(mInfo.getYearSimNendo(), nCmpKisyu_, 1);
						// 会計終了日
						Date endDay = DateUtil.addDay(DateUtil.addYear(startDay, 1), -1);
						// 更新
						simCtlDao.updateSimCtl(
								mInfo.getYearSimNendo(),
								startDay,
								endDay,
								mInfo.getMonthSimMon(),
								mInfo.getPhaseKsnKbn(),
								sysTime, 
								strPrgId,
								strUsrId,
								strKaiCode);
				
						// 日時データ条件指定（会社コード）
						entitySimCtl = simCtlDao.getSimCtlEntity(strKaiCode);
						// The row is read again after the update, so the map shows the run after
						// the one just recorded.
						if (entitySimCtl != null) {
							// 次回処理時の実行期、計上日を取得する
							nSimNendo = entitySimCtl.getNENDO();
							// 月
							nSimMon = entitySimCtl.getSIM_MON();
							// 決算区分
							nSimKsnKbn = entitySimCtl.getKSN_KBN();
				
							mInfo.nextSime(nSimNendo, nSimMon, nSimKsnKbn);
							mapData.put("simKsnKbn",
									mInfo.getPhaseDisp() == 0 ? ""
											: Util.avoidNull(Integer.valueOf(mInfo.getPhaseDisp())));
							mapData.put("closeDate",
									new SimpleDateFormat("yyyy/MM/dd").format(mInfo.getDateDisp()));
							return mapData;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception is reported and null is returned instead of the map built so far.
			ServerErrorHandler.handledException(e);
			return null;
		} finally {
			mInfo = null;
		}
		
		return null;
		
	}
}
