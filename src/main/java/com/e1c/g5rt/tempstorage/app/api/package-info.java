/**
 * Marks parameters throughout this package as non-null by default.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;
