SELECT s.KAI_CODE, s.VESSEL_CODE, s.VESSEL_NAME, s.VESSEL_NAMES, s.VESSEL_READING, s.TRI_CODE, t.TRI_NAME_S,
	s.STR_DATE, s.END_DATE
FROM HB_SHIP_MST s
LEFT JOIN TRI_MST t ON t.KAI_CODE = s.KAI_CODE AND t.TRI_CODE = s.TRI_CODE
WHERE s.KAI_CODE = /*kaiCode*/'001'
/*IF strCode != null && strCode != ""*/AND s.VESSEL_CODE >= /*strCode*/'S1'/*END*/
/*IF endCode != null && endCode != ""*/AND s.VESSEL_CODE <= /*endCode*/'S9'/*END*/
ORDER BY s.VESSEL_CODE
