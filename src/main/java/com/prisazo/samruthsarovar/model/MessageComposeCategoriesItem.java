/*
 * Holds one selectable item's name, its own selected flag, an all-selected flag and a
 * selected-item count, all false or zero until set. getAllSelected returns a boxed Boolean while
 * getSelected returns a primitive.
 */
package com.prisazo.samruthsarovar.model;

public class MessageComposeCategoriesItem {
    private String itemName;
    private boolean isAllSelected;
    private boolean isSelected;
    private int selectedItem;

    public String getItem() {
        return itemName;
    }

    public void setItem(String itemName) {
        this.itemName = itemName;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public  void setAllSelected(boolean allSelected){
        this.isAllSelected=allSelected;
    }
    public Boolean getAllSelected(){
        return isAllSelected;
    }
    public void setSelectedItemCount(int selectedItemCount){
        this.selectedItem=selectedItemCount;
    }
    public int getSelectedItem(){
        return selectedItem;
    }
}
