SELECT h.HDH_DEN_NO HDH_HDH_DEN_NO, h.HDH_DATE HDH_HDH_DATE, h.HDH_CASH_DATE HDH_HDH_CASH_DATE, t.TRI_NAME_S TRI_TRI_NAME,
	h.HDH_TEK TEK_TEK_NAME_K
FROM HB_DEAL_HDR h
LEFT JOIN TRI_MST t ON t.KAI_CODE = h.HDH_KAI_CODE AND t.TRI_CODE = h.HDH_TRI_CODE
WHERE h.HDH_KAI_CODE = /*KaiCode*/'001' AND TO_CHAR(h.HDH_DEAL_KBN) = /*DealKbn*/'2'
/*IF HdhDenNo != null && HdhDenNo != ""*/AND h.HDH_DEN_NO LIKE /*HdhDenNo*/'H%'/*END*/
/*IF HdhDate != null && HdhDate != ""*/AND TO_CHAR(h.HDH_DATE, 'YYYY/MM/DD') = /*HdhDate*/'2026/04/10'/*END*/
/*IF HdhCashDate != null && HdhCashDate != ""*/AND TO_CHAR(h.HDH_CASH_DATE, 'YYYY/MM/DD') = /*HdhCashDate*/'2026/04/30'/*END*/
/*IF TriNameS != null && TriNameS != ""*/AND t.TRI_NAME_S LIKE /*TriNameS*/'%t%'/*END*/
/*IF TekNameS != null && TekNameS != ""*/AND h.HDH_TEK LIKE /*TekNameS*/'%t%'/*END*/
/*IF SearchKbn == "0"*/AND h.HDH_UPD_KBN = 1/*END*/
ORDER BY h.HDH_DEN_NO
