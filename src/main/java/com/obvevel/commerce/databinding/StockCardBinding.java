/*
 * Binds a card layout whose root is a MaterialCardView. bind checks twenty-five required child ids
 * in a fixed order through nested ifs, so the first missing one leaves the chain and reaches a
 * single throw that names it. Seven of the checked views, among them cardParent, grpAllocatedStock
 * and rlProductImg, must exist for binding to succeed but are not passed on, so the finished
 * object exposes eighteen fields besides root. The constructor stores what it receives without
 * checks.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.CustomQuantitySelection;

public final class StockCardBinding implements ViewBinding {
   /**
    * root is the MaterialCardView passed to bind. It is cast only after every child lookup has
    * succeeded.
    */
   @NonNull
   public final MaterialCardView root;

   /**
    * Group fields come from ids with a grp prefix: badStockGroup is found under R.id.grpBadStock,
    * returnStockGroup under R.id.grpReturnStock and updateInventoryGroup under
    * R.id.grpUpdateInventory. Field names and ids differ throughout this class, so renaming an id
    * means editing bind, not the fields.
    */
   @NonNull
   public final Group badStockGroup;

   @NonNull
   public final Group returnStockGroup;

   @NonNull
   public final Group updateInventoryGroup;

   @NonNull
   public final AppCompatImageView nextScreenImage;

   /**
    * productImage is looked up under R.id.myImageView, and nextScreenImage under
    * R.id.imgNextScreen.
    */
   @NonNull
   public final AppCompatImageView productImage;

   /**
    * Each text field maps to a txt-prefixed id. For example, allocatedCountText comes from
    * R.id.txtAllocatedCount and skuIdText from R.id.txtSkuId.
    */
   @NonNull
   public final MaterialTextView allocatedCountText;

   @NonNull
   public final MaterialTextView badStockCountText;

   @NonNull
   public final MaterialTextView colorText;

   @NonNull
   public final MaterialTextView colorTitleText;

   @NonNull
   public final MaterialTextView newCountText;

   @NonNull
   public final MaterialTextView productNameText;

   @NonNull
   public final MaterialTextView returnCountText;

   @NonNull
   public final MaterialTextView sizeText;

   @NonNull
   public final MaterialTextView sizeTitleText;

   @NonNull
   public final MaterialTextView skuIdText;

   @NonNull
   public final MaterialTextView stockText;

   @NonNull
   public final MaterialTextView stockStatusText;

   /**
    * quantitySelection is the app's CustomQuantitySelection view, found under
    * R.id.vwQuantitySelection. bind casts the found view to that class.
    */
   @NonNull
   public final CustomQuantitySelection quantitySelection;

   /**
    * Takes eighteen children after root, in the order bind supplies them. Twelve consecutive
    * parameters are MaterialTextViews and three are Groups, so a swapped pair compiles and binds
    * the wrong widget without any error.
    */
   public StockCardBinding(
      @NonNull final MaterialCardView root,
      @NonNull final Group badStockGroup,
      @NonNull final Group returnStockGroup,
      @NonNull final Group updateInventoryGroup,
      @NonNull final AppCompatImageView nextScreenImage,
      @NonNull final AppCompatImageView productImage,
      @NonNull final MaterialTextView allocatedCountText,
      @NonNull final MaterialTextView badStockCountText,
      @NonNull final MaterialTextView colorText,
      @NonNull final MaterialTextView colorTitleText,
      @NonNull final MaterialTextView newCountText,
      @NonNull final MaterialTextView productNameText,
      @NonNull final MaterialTextView returnCountText,
      @NonNull final MaterialTextView sizeText,
      @NonNull final MaterialTextView sizeTitleText,
      @NonNull final MaterialTextView skuIdText,
      @NonNull final MaterialTextView stockText,
      @NonNull final MaterialTextView stockStatusText,
      @NonNull final CustomQuantitySelection quantitySelection
   ) {
      this.root = root;
      this.badStockGroup = badStockGroup;
      this.returnStockGroup = returnStockGroup;
      this.updateInventoryGroup = updateInventoryGroup;
      this.nextScreenImage = nextScreenImage;
      this.productImage = productImage;
      this.allocatedCountText = allocatedCountText;
      this.badStockCountText = badStockCountText;
      this.colorText = colorText;
      this.colorTitleText = colorTitleText;
      this.newCountText = newCountText;
      this.productNameText = productNameText;
      this.returnCountText = returnCountText;
      this.sizeText = sizeText;
      this.sizeTitleText = sizeTitleText;
      this.skuIdText = skuIdText;
      this.stockText = stockText;
      this.stockStatusText = stockStatusText;
      this.quantitySelection = quantitySelection;
   }

   // Binds an inflated layout; throws naming the first required child view that is missing.
   @NonNull
   public static StockCardBinding bind(@NonNull final View view) {
      // id is assigned before each lookup so that, on failure, the throw names the view just
      // tried. If cardParent and grpAllocatedStock are found but grpBadStock is not, id holds
      // R.id.grpBadStock.
      int id = R.id.cardParent;
      // findChildViewById searches the children of view and their subtrees. The explicit cast
      // names the expected type, so a view of another class under this id throws a
      // ClassCastException instead of the missing-view error.
      final ConstraintLayout cardParent = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cardParent);
      if (cardParent != null) {
         id = R.id.grpAllocatedStock;
         // grpAllocatedStock is checked only for presence. It has no field, so its reference is
         // dropped after the check.
         final Group grpAllocatedStock = (Group)ViewBindings.findChildViewById(view, R.id.grpAllocatedStock);
         if (grpAllocatedStock != null) {
            id = R.id.grpBadStock;
            final Group badStockGroup = (Group)ViewBindings.findChildViewById(view, R.id.grpBadStock);
            if (badStockGroup != null) {
               id = R.id.grpReturnStock;
               final Group returnStockGroup = (Group)ViewBindings.findChildViewById(view, R.id.grpReturnStock);
               if (returnStockGroup != null) {
                  id = R.id.grpUpdateInventory;
                  final Group updateInventoryGroup = (Group)ViewBindings.findChildViewById(view, R.id.grpUpdateInventory);
                  if (updateInventoryGroup != null) {
                     id = R.id.imgNextScreen;
                     final AppCompatImageView nextScreenImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.imgNextScreen);
                     if (nextScreenImage != null) {
                        id = R.id.myImageView;
                        final AppCompatImageView productImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.myImageView);
                        if (productImage != null) {
                           id = R.id.rlProductImg;
                           // rlProductImg, like cardParent, grpAllocatedStock, txtAllocated,
                           // txtBadStock, txtComma and txtReturn, must be present for bind to
                           // succeed, yet it is not stored in the binding.
                           final RelativeLayout rlProductImg = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rlProductImg);
                           if (rlProductImg != null) {
                              id = R.id.txtAllocated;
                              final MaterialTextView txtAllocated = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtAllocated);
                              if (txtAllocated != null) {
                                 id = R.id.txtAllocatedCount;
                                 final MaterialTextView allocatedCountText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtAllocatedCount);
                                 if (allocatedCountText != null) {
                                    id = R.id.txtBadStock;
                                    final MaterialTextView txtBadStock = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtBadStock);
                                    if (txtBadStock != null) {
                                       id = R.id.txtBadStockCount;
                                       final MaterialTextView badStockCountText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtBadStockCount);
                                       if (badStockCountText != null) {
                                          id = R.id.txtColor;
                                          final MaterialTextView colorText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtColor);
                                          if (colorText != null) {
                                             id = R.id.txtColorTitle;
                                             final MaterialTextView colorTitleText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtColorTitle);
                                             if (colorTitleText != null) {
                                                id = R.id.txtComma;
                                                // txtComma is required as well. Removing it from the
                                                // layout makes bind throw, even though no field uses
                                                // it.
                                                final MaterialTextView txtComma = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtComma);
                                                if (txtComma != null) {
                                                   id = R.id.txtNewCount;
                                                   final MaterialTextView newCountText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtNewCount);
                                                   if (newCountText != null) {
                                                      id = R.id.txtProductName;
                                                      final MaterialTextView productNameText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtProductName);
                                                      if (productNameText != null) {
                                                         id = R.id.txtReturn;
                                                         final MaterialTextView txtReturn = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtReturn);
                                                         if (txtReturn != null) {
                                                            id = R.id.txtReturnCount;
                                                            final MaterialTextView returnCountText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtReturnCount);
                                                            if (returnCountText != null) {
                                                               id = R.id.txtSize;
                                                               final MaterialTextView sizeText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSize);
                                                               if (sizeText != null) {
                                                                  id = R.id.txtSizeTitle;
                                                                  final MaterialTextView sizeTitleText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSizeTitle);
                                                                  if (sizeTitleText != null) {
                                                                     id = R.id.txtSkuId;
                                                                     final MaterialTextView skuIdText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSkuId);
                                                                     if (skuIdText != null) {
                                                                        id = R.id.txtStock;
                                                                        final MaterialTextView stockText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtStock);
                                                                        if (stockText != null) {
                                                                           id = R.id.txtStockStatus;
                                                                           final MaterialTextView stockStatusText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtStockStatus);
                                                                           if (stockStatusText != null) {
                                                                              id = R.id.vwQuantitySelection;
                                                                              // This is the deepest level of nesting. The return
                                                                              // below is the only way out of the method that does
                                                                              // not throw.
                                                                              final CustomQuantitySelection quantitySelection = (CustomQuantitySelection)ViewBindings.findChildViewById(view, R.id.vwQuantitySelection);
                                                                              if (quantitySelection != null) {
                                                                                 // view is cast to MaterialCardView only here, so a
                                                                                 // root of another type shows up as a
                                                                                 // ClassCastException after all twenty-five lookups
                                                                                 // succeed. The argument list skips the seven
                                                                                 // unstored locals and must follow the constructor's
                                                                                 // parameter order.
                                                                                 return new StockCardBinding((MaterialCardView)view, badStockGroup, returnStockGroup, updateInventoryGroup, nextScreenImage, productImage, allocatedCountText, badStockCountText, colorText, colorTitleText, newCountText, productNameText, returnCountText, sizeText, sizeTitleText, skuIdText, stockText, stockStatusText, quantitySelection);
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Any failed check drops out of the nested ifs to here with id set to the missing view.
      // getResourceName turns that id into a name of the form package:type/entry for the message.
      final String resourceName = view.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never get a partly built binding.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the card root as a View, as ViewBinding requires.
      return this.root;
   }
}
