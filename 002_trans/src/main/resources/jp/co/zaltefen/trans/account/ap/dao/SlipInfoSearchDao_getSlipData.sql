SELECT zan.ZAN_DEN_NO, MAX(zan.ZAN_TEK) AS ZAN_TEK, zan.ZAN_CUR_CODE, SUM(zan.ZAN_IN_SIHA_KIN) AS ZAN_IN_SIHA_KIN,
	SUM(zan.ZAN_KIN) AS ZAN_KIN, MAX(base.DEC_KETA) AS DECKETA_KIN, MAX(cur.DEC_KETA) AS DECKETA
FROM AP_ZAN zan
	LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = zan.KAI_CODE AND cur.CUR_CODE = zan.ZAN_CUR_CODE
	LEFT OUTER JOIN CMP_MST cmp ON cmp.KAI_CODE = zan.KAI_CODE
	LEFT OUTER JOIN CUR_MST base ON base.KAI_CODE = zan.KAI_CODE AND base.CUR_CODE = cmp.CUR_CODE
WHERE zan.KAI_CODE = /*kaiCode*/'001' AND zan.ZAN_KESAI_KBN = 0
/*IF triCode != null && triCode != ""*/AND zan.ZAN_SIHA_CODE = /*triCode*/'T'/*END*/
/*IF depCode != null && depCode != ""*/AND zan.ZAN_DEP_CODE = /*depCode*/'D'/*END*/
/*IF zanDenNo != null && zanDenNo != ""*/AND zan.ZAN_DEN_NO LIKE /*zanDenNo*/'D%'/*END*/
/*IF zanTek != null && zanTek != ""*/AND zan.ZAN_TEK LIKE /*zanTek*/'%a%'/*END*/
/*IF zanCurCode != null && zanCurCode != ""*/AND zan.ZAN_CUR_CODE LIKE /*zanCurCode*/'J%'/*END*/
GROUP BY zan.ZAN_DEN_NO, zan.ZAN_CUR_CODE
ORDER BY zan.ZAN_DEN_NO
