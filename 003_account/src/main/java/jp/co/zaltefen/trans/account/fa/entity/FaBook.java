/*
 * Aggregates one book's trade records and depreciation records and derives cost, book value,
 * impairment, quantity and month figures from them. Most calculators first pick the current trade
 * with getCurrentTrade: an entry with an empty trade number if one exists, otherwise the highest
 * number, with a TRADE_MOVE_TO entry winning ties. They then sum only the trades or depreciation
 * rows whose NENDO equals that trade's, skipping null amounts. Overloads that take a nendo skip
 * that lookup and use the given year. Both lists are supplied from outside; addTrade creates
 * tradeList when it is missing.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産 帳簿
 */
public class FaBook extends TransferBase {

	/** SerialVersionUID */
	private static final long serialVersionUID = 8135792166854714935L;

	/** 帳簿表No */
	private int bookNo;

	/** 帳簿表名称 */
	private String bookName = null;

	/** 取引情報(償却方法以外) */
	private List<FaTradeDtl> tradeList;

	/** 償却計算定義 */
	private List<FaDeprDtl> deprList;

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo セットする bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return deprList
	 */
	public List<FaDeprDtl> getDeprList() {
		return deprList;
	}

	/**
	 * @param deprList セットする deprList
	 */
	public void setDeprList(List<FaDeprDtl> deprList) {
		// The given list is stored itself, not copied.
		this.deprList = deprList;
	}

	/**
	 * @return tradeList
	 */
	public List<FaTradeDtl> getTradeList() {
		return tradeList;
	}

	/**
	 * @param tradeList セットする tradeList
	 */
	public void setTradeList(List<FaTradeDtl> tradeList) {
		// The list is kept by reference, so addTrade later appends to the caller's own list.
		this.tradeList = tradeList;
	}
	
	/**
	 * 最新の取引情報を取得する
	 * @return FaTradeDtl
	 */
	public FaTradeDtl getCurrentTrade() {
		
		// An unset or empty list gives null; callers below that read getNENDO() from the result
		// without a check need at least one trade.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}
		
		// The first entry seeds the search, so the first loop pass compares it with itself.
		FaTradeDtl currentTrade = tradeList.get(0);
		
		for (FaTradeDtl trade : tradeList) {
			// An entry without a trade number is returned at once, so it wins over every numbered
			// entry wherever it sits in the list.
			if (Util.isNullOrEmpty(trade.getTRADE_NO())) {
				return trade;
			}
			// Keeps the largest number by compareTo; for numbers 001, 003, 002 in that order, 003
			// is held.
			if(trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
				currentTrade = trade;
			}
			// On an equal number, only a TRADE_MOVE_TO entry replaces the held one. For two
			// entries both numbered 002, the later one wins only when it is TRADE_MOVE_TO. The
			// seed also meets itself here, which changes nothing.
			if(trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) == 0) {
				if (trade.getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {
					currentTrade = trade;
				}
			}
		}
		
		return currentTrade;
	}
	
	/**
	 * 指定の取引番号より1つ前の取引情報を取得する
	 * 
	 * @param currentTrade 
	 * @return FaTradeDtl
	 */
 	public FaTradeDtl getTradeBefore(FaTradeDtl currentTrade) {
		 
		// A null or empty list gives null; otherwise currentTrade must be non-null, because its
		// number is read for every numbered entry.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}		
		 	
		// If no trade lies below the given number, the first entry is returned, whatever its
		// own number.
		FaTradeDtl preTrade = null;
		 	
		for (FaTradeDtl trade : tradeList) {
			// The loop never picks an unnumbered entry, though one can still come back through the
			// fallback when it is the first entry.
			if (Util.isNullOrEmpty(trade.getTRADE_NO())) {
				continue;
			}
			// This keeps the highest number strictly below currentTrade's number, or the highest
			// overall when currentTrade has none. A later entry with an equal number replaces an
			// earlier one only when it has TRANSACT_KBN 3.
			if((preTrade == null || trade.getTRADE_NO().compareTo(preTrade.getTRADE_NO()) >= 0)
					&& (currentTrade.getTRADE_NO() == null || trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) < 0)) {
				if(preTrade != null && trade.getTRADE_NO().compareTo(preTrade.getTRADE_NO()) == 0) {
					if (trade.getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {
						preTrade = trade;
					}
				} else {
					preTrade = trade;
				}
			}
		}
		
		return preTrade != null ? preTrade : tradeList.get(0);
	}
 	
 	/**
 	 * 取引情報を追加する
 	 * @param trade
 	 */
 	public void addTrade(FaTradeDtl trade) {
 		// The list is created on first use so that a book built without setTradeList can still
 		// collect trades; entries keep insertion order, which the first-match lookups below depend
 		// on.
 		if (tradeList == null) {
 			tradeList = new ArrayList<FaTradeDtl>(); 
 		}
 		tradeList.add(trade);
 	}
 	
 	/**
 	 * 現在の取得価額を取得する
 	 * 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getCurrentCost() {
 		if (tradeList == null || tradeList.size() == 0) {
 			return null;
 		}
 		
 		// Only trades in the current trade's year count, and each contributes begin plus increase
 		// minus decrease; for example, 1000 + 200 - 50 gives 1150.
 		int nendo = getCurrentTrade().getNENDO();
 		BigDecimal cost = BigDecimal.ZERO;
 		for (FaTradeDtl trade : tradeList) {
 			if (nendo == trade.getNENDO()) {
 				cost = cost.add(avoidNullBigDecimal(trade.getBEGIN_SYUTOKU_COST()));
 				cost = cost.add(avoidNullBigDecimal(trade.getINC_SYUTOKU_COST()));
 				cost = cost.subtract(avoidNullBigDecimal(trade.getDEC_SYUTOKU_COST()));
 			}
 		}
 		return cost;
 	}
 	
 	/**
 	 * NullだったらZERO
 	 * @param value
 	 */
 	private BigDecimal avoidNullBigDecimal(BigDecimal value) {
 		// A missing amount counts as zero, so one null field does not stop the sum.
 		if(value == null) {
 			return new BigDecimal(0);
 		}
 		return value;  
 	}
 	
 	/**
 	 * 簿価額を取得する
 	 * 
 	 * @param tukido
 	 * @return BigDecimal
 	 */
 	public BigDecimal getBokaAt(int tukido) {
 		// The book value at month tukido is the begin cost, plus changes up to that month, minus
 		// theoretical depreciation for months 1 to tukido. For example, begin 1000, an increase of
 		// 100 in month 3 and 10 a month in depreciation give 1000 + 100 - 50 = 1050 at tukido 5.
 		// Each helper looks up the current trade again.
 		BigDecimal rt = getBeginBokaCost();
 		// 当期累計帳簿原価計算
 		rt = rt.add(getIncreaseAndDecreaseBokaCost(tukido));
 		// 償却額累計
 		rt = rt.subtract(getRironYtdDeprAmount(tukido));
 		return rt;
 	}
	
	/**
 	 * 指定年度の簿価額を取得する
 	 * 
 	 * @param tukido
 	 * @return BigDecimal
 	 */
 	public BigDecimal getBokaAt(int nendo, int tukido) {
 		// Same sum for the given year; a year with no trades or rows contributes zero to each
 		// part.
 		BigDecimal rt = getBeginBokaCost(nendo);
 		// 当期累計帳簿原価計算
 		rt = rt.add(getIncreaseAndDecreaseBokaCost(nendo, tukido));
 		// 償却額累計
 		rt = rt.subtract(getRironYtdDeprAmount(nendo, tukido));
 		return rt;
 	}
 	
 	/**
 	 * 期首帳簿原価を取得する
 	 * 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getBeginBokaCost() {
 		BigDecimal beginBokaCost = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		// Adds BEGIN_BOKA_COST from every trade in the current year, not only from the current
 		// trade.
 		for(FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBEGIN_BOKA_COST() != null) {
 					beginBokaCost = beginBokaCost.add(trade.getBEGIN_BOKA_COST());
 				}
 			}
 		}
 		return beginBokaCost;
 	}
	
 	/**
 	 * 指定年度の期首帳簿原価を取得する
 	 * 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getBeginBokaCost(int nendo) {
 		BigDecimal beginBokaCost = BigDecimal.ZERO;
 		// No empty check precedes this loop, so tradeList must be set.
 		for(FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBEGIN_BOKA_COST() != null) {
 					beginBokaCost = beginBokaCost.add(trade.getBEGIN_BOKA_COST());
 				}
 			}
 		}
 		return beginBokaCost;
 	}
 	
 	/**
 	 * 期首帳簿原価に増加分の期首帳簿原価を加えて取得する
 	 * 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getBeginBokaCostPartOfCurrentCost() {
 		// Starts from getBeginBokaCost, then adds the current year's INC_BEGIN_BOKA_COST values on
 		// top.
 		BigDecimal beginBokaCost = getBeginBokaCost();
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for(FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getINC_BEGIN_BOKA_COST() != null) {
 					beginBokaCost = beginBokaCost.add(trade.getINC_BEGIN_BOKA_COST());
 				}
 			}
 		}
 		return beginBokaCost;
 	}
 	
 	/**
 	 * 取得原価の増減を計算する
 	 * 
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getIncreaseAndDecreaseSyutokuCost(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for (FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				// A trade counts once its getBokaIncDecTukido() is at or before tukido. An
 				// increase of 300 in month 4 and a decrease of 100 in month 9 give 300 at tukido 6
 				// and 200 at tukido 12.
 				if (trade.getBokaIncDecTukido() <= tukido) {
 					if (trade.getINC_SYUTOKU_COST() != null) {
 						rt = rt.add(trade.getINC_SYUTOKU_COST());
 					}
 					if (trade.getDEC_SYUTOKU_COST() != null) {
 						rt = rt.subtract(trade.getDEC_SYUTOKU_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 帳簿原価の増減を計算する
 	 * 
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getIncreaseAndDecreaseBokaCost(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for (FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBokaIncDecTukido() <= tukido) {
 					if (trade.getINC_BOKA_COST() != null) {
 						rt = rt.add(trade.getINC_BOKA_COST());
 					}
 					if (trade.getDEC_BOKA_COST() != null) {
 						rt = rt.subtract(trade.getDEC_BOKA_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 指定年度の帳簿原価の増減を計算する
 	 * 
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getIncreaseAndDecreaseBokaCost(int nendo, int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		for (FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBokaIncDecTukido() <= tukido) {
 					if (trade.getINC_BOKA_COST() != null) {
 						rt = rt.add(trade.getINC_BOKA_COST());
 					}
 					if (trade.getDEC_BOKA_COST() != null) {
 						rt = rt.subtract(trade.getDEC_BOKA_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 指定月度に償却開始となる帳簿原価の増減を計算する
 	 * 
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getIncreaseAndDecreaseBokaCostAt(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for (FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				// Unlike the cumulative sums, this one takes only trades whose depreciation start
 				// month equals tukido exactly.
 				if (trade.getDeprStartTukido() == tukido) {
 					if (trade.getINC_BOKA_COST() != null) {
 						rt = rt.add(trade.getINC_BOKA_COST());
 					}
 					if (trade.getDEC_BOKA_COST() != null) {
 						rt = rt.subtract(trade.getDEC_BOKA_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 償却累計を計算する
 	 *  
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getRironYtdDeprAmount(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		// deprList must be set. Each row of the current year adds its getRironCostAt values for
 		// months 1 through tukido, so a tukido of 0 or less gives zero.
 		for(FaDeprDtl depr : deprList) {
 			if (depr.getNENDO() == nendo) {
 				for (int i = 1; i <= (tukido); i++) {
 	 				if (depr.getRironCostAt(i) != null) {
 	 					rt = rt.add(depr.getRironCostAt(i));
 	 				}
 	 			}
 			}
 		}	
 		return rt;
 	}
 	
 	/**
 	 * 指定年度の償却累計を計算する
 	 *  
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getRironYtdDeprAmount(int nendo, int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		for(FaDeprDtl depr : deprList) {
 			if (depr.getNENDO() == nendo) {
 				for (int i = 1; i <= (tukido); i++) {
 	 				if (depr.getRironCostAt(i) != null) {
 	 					rt = rt.add(depr.getRironCostAt(i));
 	 				}
 	 			}
 			}
 		}	
 		return rt;
 	}
 	
 	/**
 	 * 減損を計算する
 	 *  
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getLtdGensonAmount(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for(FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBokaIncDecTukido() <= tukido) {
 					// The life-to-date figure also adds each qualifying trade's begin impairment,
 					// while getYtdGensonAmount counts only increases and decreases; both use the
 					// same month filter.
 					if (trade.getBEGIN_GENSON_COST() != null) {
 	 					rt = rt.add(trade.getBEGIN_GENSON_COST());
 	 				}
 					if (trade.getINC_GENSON_COST() != null) {
 	 					rt = rt.add(trade.getINC_GENSON_COST());
 	 				}
 					if (trade.getDEC_GENSON_COST() != null) {
 						rt = rt.subtract(trade.getDEC_GENSON_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 当期中の減損を計算する
 	 *  
 	 * @param tukido 
 	 * @return BigDecimal
 	 */
 	public BigDecimal getYtdGensonAmount(int tukido) {
 		BigDecimal rt = BigDecimal.ZERO;
 		FaTradeDtl currentTrade = getCurrentTrade();
 		int nendo = currentTrade.getNENDO();
 		for(FaTradeDtl trade : tradeList) {
 			if (trade.getNENDO() == nendo) {
 				if (trade.getBokaIncDecTukido() <= tukido) {
 					if (trade.getINC_GENSON_COST() != null) {
 	 					rt = rt.add(trade.getINC_GENSON_COST());
 	 				}
 					if (trade.getDEC_GENSON_COST() != null) {
 						rt = rt.subtract(trade.getDEC_GENSON_COST());
 					}
 				}
 			}
 		}
 		return rt;
 	}
 	
 	/**
 	 * 帳簿表名称
 	 * @return bookName
 	 */
 	public String getBookName() {
 		return bookName;
 	}
 	
 	/**
 	 * 帳簿表名称
 	 * @param bookName セットする bookName
 	 */
 	public void setBookName(String bookName) {
 		this.bookName = bookName;
 	}
 	
 	/**
 	 * 取引先
 	 * @return getBUY_TRI_CODE
 	 */
 	public String getBuyTriCode() {
 		
 		if (tradeList == null || tradeList.size() == 0) {
 			return null;
 		}

 		// Gives the first non-empty BUY_TRI_CODE in list order, whatever the trade's number or
 		// year.
 		for (FaTradeDtl trade : tradeList) {
 			if (!Util.isNullOrEmpty(trade.getBUY_TRI_CODE())) {
 				return trade.getBUY_TRI_CODE();
 			}
 		}
 		return null;
 	}
 	
 	/**
 	 * 指定された取引区分に属する取引を取得する
 	 * @param tradeKbn
 	 * @return FaTradeDtl
 	 */
 	public FaTradeDtl getCurrentTrade(int tradeKbn) {
		
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}
		
		// Gives the first entry in list order with that TRANSACT_KBN, whatever its year or number,
		// or null when none matches.
		for (FaTradeDtl trade : tradeList) {
			if (tradeKbn == trade.getTRANSACT_KBN()) {
				return trade;
			}
		}
		return null;
	}
 	
 	/**
 	 * 償却月数を計算する
 	 * @param tukido
 	 * @return int
 	 */
 	public int getDeprMonthCountAt(int tukido) {
 		
 		if (tradeList == null || tradeList.size() == 0) {
 			return 0;
 		}
 		
 		int nendo = getCurrentTrade().getNENDO();
 		
 			int fromTukido = 0;
 			for (FaTradeDtl trade : tradeList) {
 				if (nendo == trade.getNENDO()) {
 					// The last acquisition trade of the current year in list order sets the start
 					// month. With none, fromTukido stays 0 and the result equals tukido. A
 					// TUKIDO_T of 4 gives fromTukido 3, so tukido 12 yields 9 months.
 					if (trade.getTRANSACT_KBN() == FaConst.TRADE_ACQUISITION) {
 						fromTukido = trade.getTUKIDO_T() - 1;
 					}
 				}
 			}
 			return tukido - fromTukido;
 	}
 	
 	/**
 	 * 償却月数を計算する
 	 * @return int
 	 */
 	public int getDeprMonthCount() {
 		// The same count, taken at month 12.
 		return getDeprMonthCountAt(12);
 	}
 	
 	/**
 	 * 現在の数量を計算する
 	 * @return BigDecimal
 	 */
 	public BigDecimal getCurrentQuantity() {
 		
 		// Gives null for no trades; otherwise it sums the non-null QUANTITY values of the current
 		// year's trades, and a year where all are null gives zero.
 		if (tradeList == null || tradeList.size() == 0) {
 			return null;
 		}
 		
 		int nendo = getCurrentTrade().getNENDO();
 		BigDecimal quantity = BigDecimal.ZERO;
 		for (FaTradeDtl trade : tradeList) {
 			if (nendo == trade.getNENDO()) {
 				if (trade.getQUANTITY() != null) {
 					quantity = quantity.add(trade.getQUANTITY());
 				}
 			}
 		}
 		return quantity;
 	}
 	
 	/**
	 * 最後の償却変更の日付を取得
	 * 
	 * @return 日付
	 */
	public Date getDeprChangeLastDate() {
		FaTradeDtl currentTrade = getCurrentTrade();
		
		Date lastDate = null;
		// Needs a current trade. The branch depends only on whether its TRANSACT_KBN is TRADE_SELL
		// or TRADE_REMOVE, and both branches start from its TRANSACT_DATE.
		if(FaConst.TRADE_SELL != currentTrade.getTRANSACT_KBN() && FaConst.TRADE_REMOVE != currentTrade.getTRANSACT_KBN()) {
			// 取引日の前月末日
			lastDate = DateUtil.getLastDate(DateUtil.addDay(DateUtil.getFirstDate(currentTrade.getTRANSACT_DATE()), -1));
		} else {
			// 取引日の月末日
			lastDate = DateUtil.getLastDate(currentTrade.getTRANSACT_DATE());
		}
		return lastDate;
	}
}
