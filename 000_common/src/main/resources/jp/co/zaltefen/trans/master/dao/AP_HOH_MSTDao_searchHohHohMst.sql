SELECT * FROM AP_HOH_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF hohCode != null && hohCode.length() > 0*/AND HOH_HOH_CODE LIKE /*hohCode*/'0' || '%'/*END*/
/*IF hohName != null && hohName.length() > 0*/AND HOH_HOH_NAME LIKE '%' || /*hohName*/'a' || '%'/*END*/
/*IF hohNameS != null && hohNameS.length() > 0*/AND HOH_HOH_NAME_K LIKE '%' || /*hohNameS*/'a' || '%'/*END*/
ORDER BY HOH_HOH_CODE
