SELECT zan.KAI_CODE, env.KAI_NAME_S, zan.ZAN_SIHA_CODE AS TRI_CODE, tri.TRI_NAME_S, zan.ZAN_DEN_DATE AS DEN_DATE, zan.ZAN_DEN_NO AS DEN_NO,
	zan.ZAN_GYO_NO AS GYO_NO, zan.ZAN_SEI_NO AS SEI_NO, zan.ZAN_KMK_CODE AS KMK_CODE, kmk.KMK_NAME_S, dtl.SWK_HKM_CODE AS HKM_CODE,
	hkm.HKM_NAME_S, dtl.SWK_UKM_CODE AS UKM_CODE, ukm.UKM_NAME_S, zan.ZAN_SIHA_DATE AS SIHA_DATE, zan.ZAN_CUR_CODE AS CUR_CODE,
	NVL(dtl.SWK_CUR_RATE, 1) AS CUR_RATE, NVL(cur.DEC_KETA, 0) AS DEC_KETA, NVL(zan.ZAN_IN_SIHA_KIN, 0) AS NON_SIHA_IN_KIN,
	NVL(zan.ZAN_KIN, 0) AS NON_SIHA_KIN, zan.ZAN_DEP_CODE AS DEP_CODE, bmn.DEP_NAME_S, dtl.SWK_GYO_TEK AS TEK, zan.ZAN_SIHA_CODE AS SIHA_CODE
FROM AP_ZAN zan
LEFT JOIN SWK_DTL dtl ON dtl.KAI_CODE = zan.KAI_CODE AND dtl.SWK_DEN_NO = zan.ZAN_DEN_NO AND dtl.SWK_GYO_NO = zan.ZAN_GYO_NO
	AND dtl.SWK_DC_KBN = 1
LEFT JOIN ENV_MST env ON env.KAI_CODE = zan.KAI_CODE
LEFT JOIN TRI_MST tri ON tri.KAI_CODE = zan.KAI_CODE AND tri.TRI_CODE = zan.ZAN_SIHA_CODE
LEFT JOIN KMK_MST kmk ON kmk.KAI_CODE = zan.KAI_CODE AND kmk.KMK_CODE = zan.ZAN_KMK_CODE
LEFT JOIN HKM_MST hkm ON hkm.KAI_CODE = zan.KAI_CODE AND hkm.KMK_CODE = zan.ZAN_KMK_CODE AND hkm.HKM_CODE = dtl.SWK_HKM_CODE
LEFT JOIN UKM_MST ukm ON ukm.KAI_CODE = zan.KAI_CODE AND ukm.KMK_CODE = zan.ZAN_KMK_CODE AND ukm.HKM_CODE = dtl.SWK_HKM_CODE
	AND ukm.UKM_CODE = dtl.SWK_UKM_CODE
LEFT JOIN CUR_MST cur ON cur.KAI_CODE = zan.KAI_CODE AND cur.CUR_CODE = zan.ZAN_CUR_CODE
LEFT JOIN BMN_MST bmn ON bmn.KAI_CODE = zan.KAI_CODE AND bmn.DEP_CODE = zan.ZAN_DEP_CODE
WHERE zan.KAI_CODE = /*kaiCode*/'001'
AND (NVL(zan.ZAN_KESAI_KBN, 0) = 0 /*IF denNo != null && denNo != ""*/OR zan.ZAN_SIHA_DEN_NO = /*denNo*/'D'/*END*/)
/*IF triNameS != null && triNameS != ""*/AND tri.TRI_NAME_S LIKE /*triNameS*/'%C%'/*END*/
/*IF triCodeBegin != null && triCodeBegin != ""*/AND zan.ZAN_SIHA_CODE >= /*triCodeBegin*/'C1'/*END*/
/*IF triCodeEnd != null && triCodeEnd != ""*/AND zan.ZAN_SIHA_CODE <= /*triCodeEnd*/'C9'/*END*/
/*IF depCodeBegin != null && depCodeBegin != ""*/AND zan.ZAN_DEP_CODE >= /*depCodeBegin*/'D1'/*END*/
/*IF depCodeEnd != null && depCodeEnd != ""*/AND zan.ZAN_DEP_CODE <= /*depCodeEnd*/'D9'/*END*/
/*IF seiNo != null && seiNo != ""*/AND zan.ZAN_SEI_NO LIKE /*seiNo*/'%S%'/*END*/
/*IF seiDenNo != null && seiDenNo != ""*/AND zan.ZAN_DEN_NO LIKE /*seiDenNo*/'%A%'/*END*/
/*IF seiDate != null*/AND zan.ZAN_DEN_DATE <= /*seiDate*/'2000-01-01'/*END*/
/*IF arDate != null*/AND zan.ZAN_SIHA_DATE <= /*arDate*/'2000-01-01'/*END*/
ORDER BY zan.ZAN_SIHA_CODE, zan.ZAN_DEN_NO, zan.ZAN_GYO_NO
