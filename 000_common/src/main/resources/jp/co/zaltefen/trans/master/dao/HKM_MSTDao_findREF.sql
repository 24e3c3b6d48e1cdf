SELECT * FROM HKM_MST WHERE KAI_CODE = /*kaiCode*/'0' AND KMK_CODE = /*kmkCode*/'0'
/*IF code != null && code != ""*/AND HKM_CODE LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND HKM_NAME_S LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND HKM_NAME_K LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY HKM_CODE
