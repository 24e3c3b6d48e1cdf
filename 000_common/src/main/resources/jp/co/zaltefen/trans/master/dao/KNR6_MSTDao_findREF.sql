SELECT * FROM KNR6_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND KNR_CODE_6 LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KNR_NAME_S_6 LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND KNR_NAME_K_6 LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY KNR_CODE_6
