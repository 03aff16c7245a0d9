/*
 * Callback contract for handing picked catalog templates or logo items out of a list;
 * LogoSampleAdapter calls onLogosSelected.
 */
package app.adapters;

import java.util.ArrayList;
import java.util.List;

import model.LogoCategory;
import models.LogoCategoryList;

public interface ItemSelectionListener {


    void onGroupsSelected(ArrayList<LogoCategory.TemplateData.CatalogTemplate> selectedLogos);


    void onLogosSelected(List<LogoCategoryList.LogoTemplate.LogoItem> logoList);


}
