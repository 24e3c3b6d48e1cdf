SELECT d.SHP_SHIP_CODE, s.VESSEL_NAMES, d.SHP_VOYAGE, pp.PP_NAME, d.SHP_ALL_DATE, d.SHP_SAI_DATE
FROM HB_SHIP_DTL d
LEFT JOIN HB_SHIP_MST s ON s.KAI_CODE = d.SHP_KAI_CODE AND s.VESSEL_CODE = d.SHP_VESSEL_CODE
LEFT JOIN HB_PURP_MST pp ON pp.KAI_CODE = d.SHP_KAI_CODE AND pp.PP_KBN = d.SHP_PP_KBN
WHERE d.SHP_KAI_CODE = /*kaiCode*/'001'
/*IF shipCode != null && shipCode != ""*/AND d.SHP_SHIP_CODE LIKE /*shipCode*/'x'/*END*/
/*IF shipName != null && shipName != ""*/AND s.VESSEL_NAMES LIKE /*shipName*/'x'/*END*/
/*IF shipNameS != null && shipNameS != ""*/AND s.VESSEL_READING LIKE /*shipNameS*/'x'/*END*/
/*IF offCode != null && offCode != ""*/AND EXISTS (SELECT 1 FROM HB_USRCTL_MST c WHERE c.KAI_CODE = d.SHP_KAI_CODE
	AND c.USC_CODE = d.SHP_USR_CODE AND c.USC_OFFICE_CODE = /*offCode*/'O1')/*END*/
ORDER BY d.SHP_SHIP_CODE
