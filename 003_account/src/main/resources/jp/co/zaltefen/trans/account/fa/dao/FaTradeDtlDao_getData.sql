SELECT trade.*, base.ASSET_NAME, asskindbook.DEPR_METHOD, asskind.ASSETKIND_NAME_S, asskind.ASSETTYPE, dep.DEP_NAME_S,
	buytri.TRI_NAME_S AS BUY_TRI_NAME, selltri.TRI_NAME_S AS SELL_TRI_NAME,
	base.KNR_CODE_1, base.KNR_CODE_2, base.KNR_CODE_3
FROM FA_TRADE_DTL trade
INNER JOIN FA_BASE_DTL base ON trade.KAI_CODE = base.KAI_CODE AND trade.ASSET_NO = base.ASSET_NO AND trade.ASSET_SUB_NO = base.ASSET_SUB_NO
LEFT OUTER JOIN FA_ASSKIND_MST asskind ON trade.KAI_CODE = asskind.KAI_CODE AND trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE
LEFT OUTER JOIN FA_ASSKIND_BOOK_MST asskindbook ON trade.KAI_CODE = asskindbook.KAI_CODE AND trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE AND trade.BOOK_NO = asskindbook.BOOK_NO
LEFT OUTER JOIN BMN_MST dep ON trade.KAI_CODE = dep.KAI_CODE AND trade.DEP_CODE = dep.DEP_CODE
LEFT OUTER JOIN TRI_MST buytri ON trade.KAI_CODE = buytri.KAI_CODE AND trade.BUY_TRI_CODE = buytri.TRI_CODE
LEFT OUTER JOIN TRI_MST selltri ON trade.KAI_CODE = selltri.KAI_CODE AND trade.SELL_TRI_CODE = selltri.TRI_CODE
WHERE trade.KAI_CODE = /*kaiCode*/'001'
/*IF tradeNo != null*/AND trade.TRADE_NO = /*tradeNo*/'1'/*END*/
/*IF nendo != null*/AND trade.NENDO = /*nendo*/2026/*END*/
/*IF tukidoSBefore != null*/AND trade.TUKIDO_S <= /*tukidoSBefore*/1/*END*/
/*IF bookNo != null*/AND trade.BOOK_NO = /*bookNo*/1/*END*/
/*IF transactKbn != null*/AND trade.TRANSACT_KBN IN /*transactKbn*/(1)/*END*/
/*IF onlyNotIssuedSlip*/AND trade.DEN_NO IS NULL/*END*/
/*IF !includeSimulation*/AND base.STATUS_KBN <> 0/*END*/
/*IF !includeNotUseBook*/AND asskindbook.USE_KBN = 1/*END*/
ORDER BY trade.ASSETKIND_CODE, trade.DEP_CODE, trade.TRADE_NO, trade.BOOK_NO, trade.ASSET_NO, trade.ASSET_SUB_NO, trade.TRANSACT_KBN
