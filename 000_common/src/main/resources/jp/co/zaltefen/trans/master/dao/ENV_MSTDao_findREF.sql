SELECT * FROM ENV_MST
/*BEGIN*/WHERE
/*IF code != null && code != ""*/AND KAI_CODE LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KAI_NAME_S LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*END*/
ORDER BY KAI_CODE
