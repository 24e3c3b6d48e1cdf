SELECT t.PP_KBN CODE, t.PP_NAME NAME, NULL SEARCH_NAME
FROM HB_PURP_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF PurposeCode != null && PurposeCode != ""*/AND t.PP_KBN LIKE /*PurposeCode*/'x'/*END*/
/*IF PurposeName != null && PurposeName != ""*/AND t.PP_NAME LIKE /*PurposeName*/'x'/*END*/
ORDER BY t.PP_KBN
